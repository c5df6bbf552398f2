package com.telnero.caizhidao.utils;

/**
 * Type of two unused fields in LoginActivity (an SMS-code observer the screen never creates), so
 * it has no members.
 */
public class MessageContentObserver {
}
