package com.obmeno.activities;

/** Opened by Home's first three rows (ids 13-15); it shows them as Chapter does. */
public class Chapter1 extends Chapter {
}
