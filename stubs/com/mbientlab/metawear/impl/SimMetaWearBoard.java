// Stand-in for a MetaWear board (MetaWear Android API 3.x, not served): a simulated board behind
// one BluetoothDevice. Routes added to the fusion producers collect subscribers; publish() hands a
// quaternion to the quaternion routes while fusion and the quaternion producer both run.
package com.mbientlab.metawear.impl;

import android.bluetooth.BluetoothDevice;

import com.mbientlab.metawear.AsyncDataProducer;
import com.mbientlab.metawear.Data;
import com.mbientlab.metawear.MetaWearBoard;
import com.mbientlab.metawear.Route;
import com.mbientlab.metawear.Subscriber;
import com.mbientlab.metawear.builder.RouteBuilder;
import com.mbientlab.metawear.builder.RouteComponent;
import com.mbientlab.metawear.data.Quaternion;
import com.mbientlab.metawear.module.Debug;
import com.mbientlab.metawear.module.Led;
import com.mbientlab.metawear.module.SensorFusionBosch;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import bolts.Task;

public class SimMetaWearBoard implements MetaWearBoard {

    private final BluetoothDevice device;
    private volatile boolean connected;
    private final byte batteryLevel = 100;

    private final Fusion sensorFusion = new Fusion();
    private final LedModule led = new LedModule();
    private final Debug debug = this::reset;

    public SimMetaWearBoard(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getBluetoothDevice() {
        return device;
    }

    @Override
    public Task<Void> connectAsync() {
        connected = true;
        return Task.forResult(null);
    }

    @Override
    public Task<Void> disconnectAsync() {
        connected = false;
        sensorFusion.stop();
        return Task.forResult(null);
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Module> T getModule(Class<T> moduleClass) {
        if (moduleClass == SensorFusionBosch.class) {
            return (T) sensorFusion;
        }
        if (moduleClass == Led.class) {
            return (T) led;
        }
        if (moduleClass == Debug.class) {
            return (T) debug;
        }
        return null;
    }

    @Override
    public Task<Byte> readBatteryLevelAsync() {
        if (!connected) {
            return Task.forError(new IllegalStateException("Board not connected"));
        }
        return Task.forResult(batteryLevel);
    }

    @Override
    public void tearDown() {
        sensorFusion.quaternion.routes.clear();
        sensorFusion.eulerAngles.routes.clear();
    }

    private Task<Void> reset() {
        tearDown();
        sensorFusion.stop();
        led.stop(true);
        connected = false;
        return Task.forResult(null);
    }

    /** True while fusion and the quaternion producer both run, i.e. while quaternions stream. */
    public boolean isStreamingQuaternions() {
        return connected && sensorFusion.running && sensorFusion.quaternion.running;
    }

    /** Hands a quaternion to the quaternion routes while they stream; otherwise drops it. */
    public void publish(Quaternion value) {
        if (isStreamingQuaternions()) {
            sensorFusion.quaternion.deliver(value);
        }
    }

    private class Producer implements AsyncDataProducer {
        private final List<List<Subscriber>> routes = new CopyOnWriteArrayList<>();
        private volatile boolean running;

        @Override
        public Task<Route> addRouteAsync(RouteBuilder builder) {
            if (!connected) {
                return Task.forError(new IllegalStateException("Board not connected"));
            }
            List<Subscriber> subscribers = new ArrayList<>();
            builder.configure(new RouteComponent() {
                @Override
                public RouteComponent stream(Subscriber subscriber) {
                    subscribers.add(subscriber);
                    return this;
                }
            });
            routes.add(subscribers);
            return Task.forResult(() -> routes.remove(subscribers));
        }

        @Override
        public void start() {
            running = true;
        }

        @Override
        public void stop() {
            running = false;
        }

        private void deliver(Object value) {
            Data data = new Data() {
                @Override
                public <T> T value(Class<T> clazz) {
                    return clazz.cast(value);
                }
            };
            for (List<Subscriber> route : routes) {
                for (Subscriber subscriber : route) {
                    subscriber.apply(data);
                }
            }
        }
    }

    private class Fusion implements SensorFusionBosch {
        private final Producer quaternion = new Producer();
        /**
         * Only publish() feeds data, and only to quaternion routes, so Euler angle routes never
         * receive anything here, while the library streams Euler angles once started.
         */
        private final Producer eulerAngles = new Producer();
        private volatile boolean running;
        private Mode mode;
        private AccRange accRange;
        private GyroRange gyroRange;

        @Override
        public ConfigEditor configure() {
            return new ConfigEditor() {
                private Mode newMode = mode;
                private AccRange newAccRange = accRange;
                private GyroRange newGyroRange = gyroRange;

                @Override
                public ConfigEditor mode(Mode mode) {
                    newMode = mode;
                    return this;
                }

                @Override
                public ConfigEditor accRange(AccRange range) {
                    newAccRange = range;
                    return this;
                }

                @Override
                public ConfigEditor gyroRange(GyroRange range) {
                    newGyroRange = range;
                    return this;
                }

                @Override
                public void commit() {
                    mode = newMode;
                    accRange = newAccRange;
                    gyroRange = newGyroRange;
                }
            };
        }

        @Override
        public AsyncDataProducer quaternion() {
            return quaternion;
        }

        @Override
        public AsyncDataProducer eulerAngles() {
            return eulerAngles;
        }

        @Override
        public void start() {
            running = true;
        }

        @Override
        public void stop() {
            running = false;
        }
    }

    private static class LedModule implements Led {
        private PatternPreset pattern;
        private boolean playing;

        @Override
        public PatternEditor editPattern(Color color, PatternPreset preset) {
            // Timing and repeat settings are ignored and commit keeps only the preset; the library
            // writes the whole pattern to the LED.
            return new PatternEditor() {
                @Override
                public PatternEditor riseTime(short time) {
                    return this;
                }

                @Override
                public PatternEditor highTime(short time) {
                    return this;
                }

                @Override
                public PatternEditor fallTime(short time) {
                    return this;
                }

                @Override
                public PatternEditor pulseDuration(short duration) {
                    return this;
                }

                @Override
                public PatternEditor repeatCount(byte count) {
                    return this;
                }

                @Override
                public void commit() {
                    pattern = preset;
                }
            };
        }

        @Override
        public void play() {
            playing = pattern != null;
        }

        @Override
        public void stop(boolean clear) {
            playing = false;
            if (clear) {
                pattern = null;
            }
        }
    }
}
