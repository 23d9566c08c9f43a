// Stand-in for com.mbientlab.metawear.MetaWearBoard (MetaWear Android API 3.x, not served): the
// board calls SensDevice makes; BtleService hands out impl.SimMetaWearBoard.
package com.mbientlab.metawear;

import java.util.UUID;

import bolts.Task;

public interface MetaWearBoard {

    UUID METAWEAR_GATT_SERVICE = UUID.fromString("326a9000-85cb-9195-d9dd-464cfbbae75a");

    interface Module {
    }

    Task<Void> connectAsync();

    Task<Void> disconnectAsync();

    boolean isConnected();

    <T extends Module> T getModule(Class<T> moduleClass);

    Task<Byte> readBatteryLevelAsync();

    void tearDown();
}
