/*
 * Callback that receives whether the device currently has a connected network.
 */
package com.ZalneRen.Receiver;

public interface CheckConnection {

    void IsConnect(boolean isConnect);

}
