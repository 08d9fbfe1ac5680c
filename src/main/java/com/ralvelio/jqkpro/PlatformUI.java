package com.ralvelio.jqkpro;

/**
 * The platform's services, handed to MainGame by the launcher.
 */
public interface PlatformUI {

    void getRegID();

    void onGetPhoneCSKH();
}
