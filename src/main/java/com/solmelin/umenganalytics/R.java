package com.solmelin.umenganalytics;

public final class R {
}
