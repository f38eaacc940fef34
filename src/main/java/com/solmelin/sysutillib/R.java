package com.solmelin.sysutillib;

public final class R {

}
