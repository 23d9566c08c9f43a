/*
 * Lists the known device kinds, each with a lowercase alias used in labels and in name matching.
 */
package com.peltenia.kforce.bluetooth;

public enum BluetoothDeviceType {
    ANY("any")
    ,KFORCE_GRIP("grip")
    ,MUSCLE_CONTROLLER("muscle")
    ,PLATES_LEFT("plate l")
    ,PLATES_RIGHT("plate r")
    ,BUBBLE("bubble")
    ,SENS("sens")
    ;

    public String getAlias() {
        return alias;
    }

    private String alias;

    BluetoothDeviceType(String alias) {
        this.alias = alias;
    }

    /**
     * True if the lowercased name contains any alias, "any" included, or contains "plate"; the
     * plate test already passes on the first iteration. deviceName must not be null.
     */
    public static boolean anyMatch(String deviceName){

        boolean belongsToKforce = false;

        for (BluetoothDeviceType bluetoothDeviceType : BluetoothDeviceType.values()) {
            final String alias = bluetoothDeviceType.getAlias();
            if(deviceName.toLowerCase().contains(alias)
                    || deviceName.toLowerCase().contains("plate")){
                belongsToKforce = true;
                break;
            }
        }

        return belongsToKforce;
    }
}
