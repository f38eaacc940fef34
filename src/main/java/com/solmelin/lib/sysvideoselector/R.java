package com.solmelin.lib.sysvideoselector;

public final class R {
}
