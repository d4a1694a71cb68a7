/*
 * Checks IdCardUtils on sample ID numbers: validate returns IdCardUtils.VALID or a message naming
 * the problem, and getSex gives the sex, shown here for one male and one female number, plus
 * rejections of a wrong check digit, a bad birth date and a wrong length.
 */
package com.cj.datacollection.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The ID-number rules the registration and SOS profile forms rely on.
 */
public class IdCardUtilsTest {

    @Test
    public void acceptsAValidNumberAndDerivesTheSex() {
        assertEquals(IdCardUtils.VALID, new IdCardUtils("320102199003070017").validate());
        assertEquals("男", new IdCardUtils("320102199003070017").getSex());
        assertEquals("女", new IdCardUtils("320102198805120026").getSex());
    }

    @Test
    public void saysWhyItRejectsABadCheckDigit() {
        // The number differs from the valid one only in its last digit, and the message names the
        // expected one, 7.
        assertEquals("身份证号码校验码错误，最后一位应为7", new IdCardUtils("320102199003070011").validate());
    }

    @Test
    public void rejectsAnImpossibleBirthDateAndAWrongLength() {
        assertEquals("身份证号码中的出生日期无效", new IdCardUtils("320102199002300017").validate());
        // Ten digits, which is neither 15 nor 18.
        assertEquals("身份证号码长度应为15位或18位", new IdCardUtils("3201021990").validate());
    }
}
