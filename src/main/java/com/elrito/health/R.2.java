package com.elrito.health;

public final class R {

}
