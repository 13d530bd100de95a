package com.facebook.ads;

/**
 * Stand-in for Audience Network's load error: the only one here is having no network.
 */
public class AdError {
}
