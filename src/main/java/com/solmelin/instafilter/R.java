package com.solmelin.instafilter;

public final class R {
}
