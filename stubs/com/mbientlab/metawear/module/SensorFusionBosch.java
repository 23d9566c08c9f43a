// Stand-in for com.mbientlab.metawear.module.SensorFusionBosch (MetaWear Android API 3.x, not
// served): the fusion configuration and its quaternion and Euler angle producers.
package com.mbientlab.metawear.module;

import com.mbientlab.metawear.AsyncDataProducer;
import com.mbientlab.metawear.MetaWearBoard;

public interface SensorFusionBosch extends MetaWearBoard.Module {

    enum Mode {
        NDOF
    }

    enum AccRange {
        AR_2G
    }

    enum GyroRange {
        GR_250DPS
    }

    interface ConfigEditor {
        ConfigEditor mode(Mode mode);

        ConfigEditor accRange(AccRange range);

        ConfigEditor gyroRange(GyroRange range);

        void commit();
    }

    ConfigEditor configure();

    AsyncDataProducer quaternion();

    AsyncDataProducer eulerAngles();

    void start();

    void stop();
}
