package com.cytatia.goodshop.calendar.utils;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Gregorian to Chinese lunar date, computed from the sky rather than from a table: a lunar month
 * runs from the day of one new moon to the day before the next (days counted in China Standard
 * Time, UTC+8); the month that holds the winter solstice is the eleventh; in a year of thirteen
 * months between two eleventh months, the first month without a principal solar term (the sun
 * entering a multiple of 30 degrees of longitude) is the leap month and repeats the number before
 * it. New moons follow Meeus' series, the sun's longitude his low-precision formula; both are
 * good to minutes, which settles the day except for the rare new moon within minutes of midnight.
 */
public class Lunar {

    private static final double TIME_ZONE = 8.0;
    private static final double SYNODIC_MONTH = 29.530588861;
    /**
     * Julian day of the mean new moon numbered 0 (6 January 2000).
     */
    private static final double NEW_MOON_EPOCH = 2451550.09766;

    private static final String[] DAY_NAMES = {
            "初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};
    private static final String[] MONTH_NAMES = {
            "正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};

    /**
     * The lunar text for a day: the month's name on the first day of a lunar month (such as
     * "正月" or "闰四月"), otherwise the day's name (such as "十五"). month is 1 to 12; days out of
     * range roll over, so day 0 is the last day of the month before.
     */
    public static String getLunarDate(int year, int month, int day) {
        Calendar calendar = new GregorianCalendar(year, month - 1, day);
        int y = calendar.get(Calendar.YEAR);
        int dayNumber = dayNumber(y, calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        int[] lunar = toLunar(dayNumber, y);
        int lunarDay = lunar[0];
        int lunarMonth = lunar[1];
        boolean leap = lunar[2] == 1;
        if (lunarDay == 1) {
            return (leap ? "闰" : "") + MONTH_NAMES[lunarMonth - 1];
        }
        return DAY_NAMES[lunarDay - 1];
    }

    /**
     * {lunar day, lunar month 1-12, 1 if leap month else 0} of the day numbered dayNumber, which
     * falls in Gregorian year year.
     */
    private static int[] toLunar(int dayNumber, int year) {
        int k = lunationOnOrBefore(dayNumber);
        int monthStart = newMoonDay(k);

        // The eleventh months before and after the day.
        int k11a = month11Lunation(year);
        int k11b;
        if (newMoonDay(k11a) >= monthStart) {
            k11b = k11a;
            k11a = month11Lunation(year - 1);
        } else {
            k11b = month11Lunation(year + 1);
        }

        int months = k11b - k11a;
        int index = k - k11a;
        int monthNumber = 11 + index;
        boolean leap = false;
        if (months == 13) {
            int leapIndex = leapMonthIndex(k11a);
            if (index >= leapIndex) {
                monthNumber = 11 + index - 1;
                leap = index == leapIndex;
            }
        }
        monthNumber = (monthNumber - 1) % 12 + 1;
        return new int[]{dayNumber - monthStart + 1, monthNumber, leap ? 1 : 0};
    }

    /**
     * Index, counted from the eleventh month starting at lunation k11, of the first month that
     * holds no principal term.
     */
    private static int leapMonthIndex(int k11) {
        for (int i = 1; i <= 12; i++) {
            if (sunSector(newMoonDay(k11 + i)) == sunSector(newMoonDay(k11 + i + 1))) {
                return i;
            }
        }
        return 13;
    }

    /**
     * The lunation that starts the month holding the winter solstice of year.
     */
    private static int month11Lunation(int year) {
        int lastDay = dayNumber(year, 12, 31);
        int k = lunationOnOrBefore(lastDay);
        // A sun already past 270 degrees when that month began means the solstice came in the
        // month before.
        if (sunSector(newMoonDay(k)) >= 9) {
            k--;
        }
        return k;
    }

    /**
     * The number of the last new moon that falls on or before the day dayNumber.
     */
    private static int lunationOnOrBefore(int dayNumber) {
        int k = (int) Math.floor((dayNumber - NEW_MOON_EPOCH) / SYNODIC_MONTH);
        while (newMoonDay(k + 1) <= dayNumber) {
            k++;
        }
        while (newMoonDay(k) > dayNumber) {
            k--;
        }
        return k;
    }

    /**
     * The local day number on which new moon k falls.
     */
    private static int newMoonDay(int k) {
        return (int) Math.floor(newMoon(k) + 0.5 + TIME_ZONE / 24.0);
    }

    /**
     * Julian day (universal time) of new moon k, after Meeus, Astronomical Algorithms, ch. 49.
     */
    private static double newMoon(int k) {
        double t = k / 1236.85;
        double t2 = t * t;
        double t3 = t2 * t;
        double t4 = t3 * t;
        double jde = NEW_MOON_EPOCH + SYNODIC_MONTH * k + 0.00015437 * t2 - 0.000000150 * t3 + 0.00000000073 * t4;
        double e = 1 - 0.002516 * t - 0.0000074 * t2;
        double m = Math.toRadians(2.5534 + 29.10535670 * k - 0.0000014 * t2 - 0.00000011 * t3);
        double mp = Math.toRadians(201.5643 + 385.81693528 * k + 0.0107582 * t2 + 0.00001238 * t3 - 0.000000058 * t4);
        double f = Math.toRadians(160.7108 + 390.67050284 * k - 0.0016118 * t2 - 0.00000227 * t3 + 0.000000011 * t4);
        double omega = Math.toRadians(124.7746 - 1.56375588 * k + 0.0020672 * t2 + 0.00000215 * t3);
        double correction = -0.40720 * Math.sin(mp)
                + 0.17241 * e * Math.sin(m)
                + 0.01608 * Math.sin(2 * mp)
                + 0.01039 * Math.sin(2 * f)
                + 0.00739 * e * Math.sin(mp - m)
                - 0.00514 * e * Math.sin(mp + m)
                + 0.00208 * e * e * Math.sin(2 * m)
                - 0.00111 * Math.sin(mp - 2 * f)
                - 0.00057 * Math.sin(mp + 2 * f)
                + 0.00056 * e * Math.sin(2 * mp + m)
                - 0.00042 * Math.sin(3 * mp)
                + 0.00042 * e * Math.sin(m + 2 * f)
                + 0.00038 * e * Math.sin(m - 2 * f)
                - 0.00024 * e * Math.sin(2 * mp - m)
                - 0.00017 * Math.sin(omega)
                - 0.00007 * Math.sin(mp + 2 * m)
                + 0.00004 * Math.sin(2 * mp - 2 * f)
                + 0.00004 * Math.sin(3 * m)
                + 0.00003 * Math.sin(mp + m - 2 * f)
                + 0.00003 * Math.sin(2 * mp + 2 * f)
                - 0.00003 * Math.sin(mp + m + 2 * f)
                + 0.00003 * Math.sin(mp - m + 2 * f)
                - 0.00002 * Math.sin(mp - m - 2 * f)
                - 0.00002 * Math.sin(3 * mp + m)
                + 0.00002 * Math.sin(4 * mp);
        double jdeCorrected = jde + correction;
        return jdeCorrected - deltaT(jdeCorrected) / 86400.0;
    }

    /**
     * Terrestrial minus universal time in seconds, a polynomial fit valid around 2005-2050 and
     * used as an estimate beyond.
     */
    private static double deltaT(double jd) {
        double year = 2000 + (jd - 2451545.0) / 365.25;
        double u = year - 2000;
        return 62.92 + 0.32217 * u + 0.005589 * u * u;
    }

    /**
     * Which 30-degree sector (0 to 11) the sun's longitude is in at the local midnight that
     * starts the day dayNumber; sector 9 begins at the winter solstice.
     */
    private static int sunSector(int dayNumber) {
        double jd = dayNumber - 0.5 - TIME_ZONE / 24.0;
        return (int) Math.floor(sunLongitude(jd) / 30.0);
    }

    /**
     * Apparent longitude of the sun in degrees (0 to 360) at Julian day jd, after Meeus ch. 25.
     */
    private static double sunLongitude(double jd) {
        double t = (jd - 2451545.0) / 36525.0;
        double t2 = t * t;
        double l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t2;
        double m = Math.toRadians(357.52911 + 35999.05029 * t - 0.0001537 * t2);
        double c = (1.914602 - 0.004817 * t - 0.000014 * t2) * Math.sin(m)
                + (0.019993 - 0.000101 * t) * Math.sin(2 * m)
                + 0.000289 * Math.sin(3 * m);
        double omega = Math.toRadians(125.04 - 1934.136 * t);
        double longitude = l0 + c - 0.00569 - 0.00478 * Math.sin(omega);
        longitude = longitude % 360.0;
        if (longitude < 0) {
            longitude += 360.0;
        }
        return longitude;
    }

    /**
     * Julian day number of a Gregorian date.
     */
    private static int dayNumber(int year, int month, int day) {
        int a = (14 - month) / 12;
        int y = year + 4800 - a;
        int m = month + 12 * a - 3;
        return day + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045;
    }
}
