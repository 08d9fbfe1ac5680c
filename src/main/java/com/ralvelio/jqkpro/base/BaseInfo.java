/*
 * Lazily created shared holder; its game field stays null until some caller assigns it.
 */
package com.ralvelio.jqkpro.base;

import com.ralvelio.jqkpro.MainGame;

public class BaseInfo {

    private static BaseInfo instance;
    public MainGame game;

    public static BaseInfo gI() {
        if (instance == null) {
            instance = new BaseInfo();
        }
        return instance;
    }
}
