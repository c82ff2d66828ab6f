package com.aldazo.mesregles.calendar;

import android.content.Context;

import java.util.Calendar;

/**
 * Answers whether a date is one of the listed public holidays. Each month has its own rules, and
 * any other month, June and August included, gives false.
 */
public class HolidayChecker {
	
	public HolidayChecker(Context context) {

	}

	/**
	 * Pads single digits with a leading zero: 7 gives "07" and 12 gives "12". Values of 100 or
	 * more come back at full length.
	 */
	public String formatTwoDigits(int value) {
		String text = "";

		if (value < 10) {
			text = "0" + String.valueOf(value); 
		}
		else {
			text = String.valueOf(value);
		}

		return text; 
	}

	/**
	 * month is 1-based (1 = January) and is shifted to Calendar's 0-based month before each set
	 * call. Any date the rules below do not match returns false.
	 */
	public boolean isHoliday(Context context, int year, int month, int day, int index) {

		boolean bReturn = false;

		Calendar calendar = Calendar.getInstance();

		//新年 Jour de l'an
		//成人の日 Journée des Majeurs
		//建国記念の日 Journée nationale
		//春分の日 Journée de l'équinoxe au printemps
		//昭和の日 Anniversaire de l'empereur Shōwa
		//憲法記念日 Anniversaire de la constitution
		//みどりの日 Journée de vert
		//こどもの日 Journée des enfants
		//海の日 Jour de la mer
		//敬老の日 Journée des personnes âgées
		//秋分の日 Journée de l'équinoxe à l'automne
		//体育の日 Jour du sport
		//文化の日 Jour de la culture
		//勤労感謝の日 Journée d'action de grâce pour travail
		//天皇誕生日 Journée de l'anniversaire du nouvel empereur

		if (month == 1) {							//1月（January）
			//新年 Jour de l'an
			if (day == 1) {
				bReturn = true;
			}
			//成人の日 Journée des Majeurs
			else if (index == 8 || index == 15) {
				// DAY_OF_WEEK_IN_MONTH is (day - 1) / 7 + 1, so 2 means days 8 to 14: day 10 gives
				// 2 and day 15 gives 3. The date must also pass the index test above.
				calendar.set(year, (month - 1), day);
				if (calendar.get(Calendar.DAY_OF_WEEK_IN_MONTH) == 2) {
					bReturn = true;
				}
			}
		}
		else if (month == 2) {						//2月（February）
			//建国記念の日 Journée nationale
			if (day == 11) {
				bReturn = true;
			}
		}
		else if (month == 3) {						//3月（March）
			//春分の日 Journée de l'équinoxe au printemps
			if (year % 4 == 0) {
				if (year >= 1900 && year <= 1956) {
					if (day == 21) {
						bReturn = true;
					}
				}
				else if (year >= 1960 && year <= 2088) {
					if (day == 20) {
						bReturn = true;
					}
				}
				else if (year >= 2092 && year <= 2096) {
					if (day == 19) {
						bReturn = true;
					}
				}
			}
			else if (year % 4 == 1) {
				if (year >= 1901 && year <= 1989) {
					if (day == 21) {
						bReturn = true;
					}
				}
				else if (year >= 1993 && year <= 2097) {
					if (day == 20) {
						bReturn = true;
					}
				}
			}
			else if (year % 4 == 2) {
				if (year >= 1902 && year <= 2022) {
					if (day == 21) {
						bReturn = true;
					}
				}
				else if (year >= 2026 && year <= 2098) {
					if (day == 20) {
						bReturn = true;
					}
				}
			}
			else if (year % 4 == 3) {
				if (year >= 1903 && year <= 1923) {
					if (day == 22) {
						bReturn = true;
					}
				}
				else if (year >= 1927 && year <= 2055) {
					if (day == 21) {
						bReturn = true;
					}
				}
				else if (year >= 2059 && year <= 2099) {
					if (day == 20) {
						bReturn = true;
					}
				}
			}
		}
		else if (month == 4) {						//4月（April）
			//昭和の日 Anniversaire de l'empereur Shōwa
			if (day == 29) {
				bReturn = true;
			}
		}
		else if (month == 5) {						//5月（May）
			//憲法記念日 Anniversaire de la constitution
			if (day == 3) {
				bReturn = true;
			}
			//みどりの日 Journée de vert
			else if (day == 4) {
				bReturn = true;
			}
			//こどもの日 Journée des enfants
			else if (day == 5) {
				bReturn = true;
			}
		}
		else if (month == 7) {						//7月（July）
			//海の日 Jour de la mer
			if (index == 15 || index == 22) {
				calendar.set(year, (month - 1), day);
				// A value of 3 means days 15 to 21 of the month.
				if (calendar.get(Calendar.DAY_OF_WEEK_IN_MONTH) == 3) {
					bReturn = true;
				}
			}
		}
		else if (month == 9) {						//9月（September）
			//敬老の日 Journée des personnes âgées
			if (index == 15 || index == 22) {
				calendar.set(year, (month - 1), day);
				if (calendar.get(Calendar.DAY_OF_WEEK_IN_MONTH) == 3) {
					bReturn = true;
				}
			}
			//秋分の日 Journée de l'équinoxe à l'automne
			if (year % 4 == 0) {
				// September uses the same modulo-4 scheme as March. For example, 2023 % 4 == 3
				// lies in 1983 to 2099, so September 23 matches.
				if (year >= 1900 && year <= 2008) {
					if (day == 23) {
						bReturn = true;
					}
				}
				else if (year >= 2012 && year <= 2096) {
					if (day == 22) {
						bReturn = true;
					}
				}
			}
			else if (year % 4 == 1) {
				if (year >= 1901 && year <= 1917) {
					if (day == 24) {
						bReturn = true;
					}
				}
				else if (year >= 1921 && year <= 2041) {
					if (day == 23) {
						bReturn = true;
					}
				}
				else if (year >= 2045 && year <= 2097) {
					if (day == 22) {
						bReturn = true;
					}
				}
			}
			else if (year % 4 == 2) {
				if (year >= 1902 && year <= 1946) {
					if (day == 24) {
						bReturn = true;
					}
				}
				else if (year >= 1950 && year <= 2074) {
					if (day == 23) {
						bReturn = true;
					}
				}
				else if (year >= 2078 && year <= 2098) {
					if (day == 22) {
						bReturn = true;
					}
				}
			}
			else if (year % 4 == 3) {
				if (year >= 1903 && year <= 1979) {
					if (day == 24) {
						bReturn = true;
					}
				}
				else if (year >= 1983 && year <= 2099) {
					if (day == 23) {
						bReturn = true;
					}
				}
			}
		}
		else if (month == 10) {						//10月（October）
			//体育の日 Jour du sport
			if (index == 8 || index == 15) {
				calendar.set(year, (month - 1), day);
				if (calendar.get(Calendar.DAY_OF_WEEK_IN_MONTH) == 2) {
					bReturn = true;
				}
			}
		}
		else if (month == 11) {						//11月（November）
			//文化の日 Jour de la culture
			if (day == 3) {
				bReturn = true;
			}
			//勤労感謝の日 Journée d'action de grâce pour travail
			else if (day == 23) {
				bReturn = true;
			}
		}
		else if (month == 12) {						//12月（December）
			//天皇誕生日 Journée de l'anniversaire du nouvel empereur
			if (day == 23) {
				bReturn = true;
			}
		}

		return bReturn;
	}
}
