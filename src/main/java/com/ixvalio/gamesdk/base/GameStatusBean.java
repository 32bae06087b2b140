package com.ixvalio.gamesdk.base;

/**
 * Delivered through ControlCallback.onGameStatus. No game reads a field of it.
 */
public class GameStatusBean {
}
