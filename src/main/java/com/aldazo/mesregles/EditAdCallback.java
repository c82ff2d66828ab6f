/*
 * Passed to a on the object getAd returns after an edit; its callbacks a, b and c do nothing.
 */
package com.aldazo.mesregles;

class EditAdCallback implements com.menue.adlibs.admob.f {
    final EditScheduleClickListener owner;

    EditAdCallback(EditScheduleClickListener owner) {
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
