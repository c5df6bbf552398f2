/*
 * Checks each PhoneRegex rule with one passing and one failing input, and checks that HideMobile
 * masks a phone number and returns other text unchanged.
 */
package com.telnero.caizhidao.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * PhoneRegex's input rules: one accepted and one rejected value each.
 */
public class PhoneRegexTest {

    @Test
    public void phone() {
        assertTrue(PhoneRegex.isChinaPhoneLegal("13812345678"));
        // Same length as the valid number, but the 12 prefix is rejected.
        assertFalse(PhoneRegex.isChinaPhoneLegal("12812345678"));
    }

    @Test
    public void code() {
        assertTrue(PhoneRegex.isChinaCodeLegal("123456"));
        // Six digits pass; four characters including a letter fail.
        assertFalse(PhoneRegex.isChinaCodeLegal("12a4"));
    }

    @Test
    public void password() {
        assertTrue(PhoneRegex.isChinaPasswordLegal("abc12345"));
        // Eight letters and digits pass; five characters fail.
        assertFalse(PhoneRegex.isChinaPasswordLegal("abc12"));
    }

    @Test
    public void userName() {
        assertTrue(PhoneRegex.isUserName("财知道_01"));
        // Chinese, Latin letters, digits and an underscore pass; an exclamation mark fails.
        assertFalse(PhoneRegex.isUserName("昵称!"));
    }

    @Test
    public void searchText() {
        assertTrue(PhoneRegex.isSearchEdit("理财 基金2024"));
        // Chinese, letters, digits and a space pass; angle brackets fail.
        assertFalse(PhoneRegex.isSearchEdit("<script>"));
    }

    @Test
    public void hideMobile() {
        // Keeps the first three and last four of the eleven digits and masks the middle four with
        // asterisks.
        assertEquals("138****5678", PhoneRegex.HideMobile("13812345678"));
        // A two-character name that is not a phone number comes back unchanged.
        assertEquals("张三", PhoneRegex.HideMobile("张三"));
    }
}
