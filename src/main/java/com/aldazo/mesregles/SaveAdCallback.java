/*
 * Passed to a on the object getAd returns after a save; its callbacks a, b and c do nothing.
 */
package com.aldazo.mesregles;

class SaveAdCallback implements com.menue.adlibs.admob.f {
    final SaveScheduleClickListener owner;

    SaveAdCallback(SaveScheduleClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }
}
