/*
 * Turns accelerometer readings into an orientation angle and, when the system auto-rotate setting
 * is on, switches the activity between portrait and landscape full screen. start registers
 * OrientationSensorListener, which computes an angle from 0 to 359, or -1 when the device lies too
 * flat, and posts it through mHandler. The handler stores the angle and calls dealWithOrientation,
 * which compares it with isPortrait and requests the new orientation. stop unregisters the
 * listeners. start must come first, since dealWithOrientation uses the activity that start stores.
 */
package com.zalterix.sdk.live.player.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

import java.util.Timer;
import java.util.TimerTask;

public class ScreenSwitchUtils {

    private static final String TAG = ScreenSwitchUtils.class.getSimpleName();
    private OrientationSensorListener listener;
    private OrientationSensorListener1 listener1;
    private SensorManager sensorManager;
    private SensorManager sensorManager1;
    private Activity mActivity;
    private Sensor sensor;
    /**
     * Starts true, so the first portrait reading changes nothing and the first landscape reading
     * triggers a switch.
     */
    private boolean isPortrait = true;
    private int orientation = 0;

    private Timer timer;
    private MyOrientationTimerTask timerTask;

    /**
     * Created with no Looper argument, so it binds to the constructing thread's Looper and runs
     * dealWithOrientation there; message code 888 carries the angle in arg1.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 888) {
                orientation = (int) msg.arg1;
                dealWithOrientation(orientation);
            }
        }

    };

    /**
     * Only the band strictly between 225 and 315 and the bands strictly between 315 and 360 or 0
     * and 45 act. The bands around 90 and 180 do nothing, and the exact values 0, 45, 135, 225 and
     * 315, as well as the flat value -1, match no branch. For example, 270 while isPortrait is
     * true and auto-rotate is on sets the fullscreen flag and requests landscape.
     */
    private void dealWithOrientation(int ori) {
        // 横向

        if (ori > 45 && ori < 135) {
            if (isPortrait) {
            }
        } else if (ori > 135 && ori < 225) {
            if (isPortrait) {

            }
        } else if (ori > 225 && ori < 315) {
            // Reads the system auto-rotate setting with 0 as the default when it is absent; only a
            // stored 1 allows the switch.
            boolean autoOrientationOn = Settings.System.getInt(
                                            mActivity.getContentResolver(),
                                            Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
            if (isPortrait) {
                if (autoOrientationOn) {
                    mActivity.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mActivity
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }

                // Flips even when auto-rotate is off, so the state follows the device, and no
                // request is made for this band until the angle has crossed into the portrait band
                // and back.
                isPortrait = false;
            }

        } else if ((ori > 315 && ori < 360) || (ori > 0 && ori < 45)) {
            if (!isPortrait) {
                boolean autoOrientationOn = Settings.System.getInt(
                                                mActivity.getContentResolver(),
                                                Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
                if (autoOrientationOn) {
                    mActivity.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mActivity
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

                isPortrait = true;
            }
        }
    }

    public ScreenSwitchUtils(Context context) {
        Log.d(TAG, "init orientation listener.");
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        listener = new OrientationSensorListener(mHandler);

        sensorManager1 = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        listener1 = new OrientationSensorListener1();
    }

    public void start(Activity mActivity) {
        Log.d(TAG, "start orientation listener.");
        this.mActivity = mActivity;
        // SENSOR_DELAY_UI sets the reading rate, and each reading posts one handler message.
        sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    public void stop() {
        Log.d(TAG, "stop orientation listener.");
        sensorManager.unregisterListener(listener);
        sensorManager1.unregisterListener(listener1);
    }

    private void startTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new MyOrientationTimerTask();
        timer.scheduleAtFixedRate(timerTask, 1000, 100);
    }

    private class MyOrientationTimerTask extends TimerTask {

        @Override
        public void run() {
            dealWithOrientation(orientation);
            cancel();
        }
    }

    public class OrientationSensorListener implements SensorEventListener {

        private static final int _DATA_X = 0;
        private static final int _DATA_Y = 1;
        private static final int _DATA_Z = 2;

        public static final int UNKNOWN_ORIENTATION = -1;

        private Handler rotateHandler;

        public OrientationSensorListener(Handler handler) {
            super();
            this.rotateHandler = handler;
        }

        public void onAccuracyChanged(Sensor arg0, int arg1) {

        }

        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            int orientation = UNKNOWN_ORIENTATION;
            double X = -values[_DATA_X];
            double Y = -values[_DATA_Y];
            double Z = -values[_DATA_Z];
            // Sum of squares of the horizontal components. The check below keeps the angle at -1
            // when 4(X²+Y²) is less than Z²; for values (0, 0, 9.8) the magnitude is 0, so -1 is
            // posted.
            double magnitude = X * X + Y * Y;
            // Don't trust the angle if the magnitude is small compared to the z
            // value

            if (magnitude * 4 >= Z * Z) {
                double OneEightyOverPi = 57.29578F;
                // 57.29578 converts radians to degrees. For values (9.8, 0, 0), X is -9.8 and -Y
                // is 0, so atan2 gives 180 and orientation is 90 - 180 = -90, normalised to 270,
                // which dealWithOrientation treats as landscape. For values (0, 9.8, 0), the angle
                // is 90 and orientation is 0.
                double angle = Math.atan2(-Y, X) * OneEightyOverPi;

                orientation = 90 - Math.round((float) angle);
                // normalize to 0 - 359 range
                while (orientation >= 360) {
                    orientation -= 360;
                }
                while (orientation < 0) {
                    orientation += 360;
                }

            }

            // The angle is posted even when it is -1; dealWithOrientation then takes no action,
            // since -1 matches no band.
            if (rotateHandler != null) {
                rotateHandler.obtainMessage(888, orientation, 0).sendToTarget();
            }
        }
    }

    public class OrientationSensorListener1 implements SensorEventListener {

        private static final int _DATA_X = 0;
        private static final int _DATA_Y = 1;
        private static final int _DATA_Z = 2;

        public static final int ORIENTATION_UNKNOWN = -1;

        public OrientationSensorListener1() {
            super();
        }

        public void onAccuracyChanged(Sensor arg0, int arg1) {

        }

        public void onSensorChanged(SensorEvent event) {

            float[] values = event.values;
            int orientation = ORIENTATION_UNKNOWN;
            double X = -values[_DATA_X];
            double Y = -values[_DATA_Y];
            double Z = -values[_DATA_Z];
            double magnitude = X * X + Y * Y;
            // Don't trust the angle if the magnitude is small compared to the z
            // value

            if (magnitude * 4 >= Z * Z) {

                double OneEightyOverPi = 57.29578F;
                double angle = Math.atan2(-Y, X) * OneEightyOverPi;
                orientation = 90 - Math.round((float) angle);
                // normalize to 0 - 359 range
                while (orientation >= 360) {
                    orientation -= 360;
                }
                while (orientation < 0) {
                    orientation += 360;
                }
            }

            if (orientation > 225 && orientation < 315) {
                if (!isPortrait) {

                    sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
                    sensorManager1.unregisterListener(listener1);
                }

            } else if ((orientation > 315 && orientation < 360)
                       || (orientation > 0 && orientation < 45)) {
                if (isPortrait) {
                    sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
                    sensorManager1.unregisterListener(listener1);
                }

            }

        }
    }
}
