/*
 * Writes exercise data as CSV files into the public Documents/KForce directory. It has two
 * sources: paired left and right plate sample lists, or the measurements stored on an exercise.
 * Each export builds its rows on the io scheduler and then calls saveToCSV. The saving flag allows
 * only one export at a time, and status text goes to statusSubject. saved turns true after a
 * successful write and stays true until reset().
 */
package com.peltenia.kforce.services;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import au.com.bytecode.opencsv.CSVWriter;

import com.annimon.stream.Stream;
import com.peltenia.kforce.bluetooth.kforce.data.ForceSample;
import com.peltenia.kforce.bluetooth.kforce.instructions.ForceChannelType;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExcerciseRep;
import com.peltenia.kforce.models.Measurement;
import com.peltenia.kforce.utils.UiUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class CsvExporter
{
    private static final String DEFAULT_ERROR_MSG = "Could not save exercise file";
    private static final String TAG = "CsvExporter";

    private final Context context;
    /**
     * saved reports a completed write; saving blocks new exports while one is in progress, and
     * every completion or failure path clears it.
     */
    private boolean saved = false;
    private boolean saving = false;
    private SimpleDateFormat sdf;
    private PublishSubject<String> statusSubject;

    public CsvExporter(Context context) {
        this.context = context;
        this.statusSubject = PublishSubject.create();
        // Used only for the timestamp in file names, in the default locale.
        this.sdf = new SimpleDateFormat("ddMMMyy.HH:mm:ss");
    }

    /**
     * Clears both flags, so getSaved reads false until the next successful save.
     */
    public void reset() {
        saved = false;
        saving = false;
    }

    public void savePlatesExerciseData(Excercise exercise,
                                       double speed /* ms */,
                                       List<ForceSample> leftForceSamples,
                                       List<ForceSample> rightForceSamples) {
        // Silently ignores a second request while an export is running.
        if (this.saving) return;

        // Checks for MEDIA_MOUNTED, the only state that allows writing.
        if (!isExternalStorageReadable()) {
            statusSubject.onNext(DEFAULT_ERROR_MSG + ". External storage not accessible");
            return;
        }

        // Set before the async work starts, so a call arriving before the io thread runs is
        // already blocked.
        saving = true;
        final String fileName = getFileName(exercise);
        // just emits at once; observeOn moves the row building and file write onto an io thread.
        Observable.just((Void)null).observeOn(Schedulers.io())
            .subscribe(v -> {
                List<String[]> data = new ArrayList<>();

                long time = 0;
                double plate1TopForce, plate1BottomForce, plate2TopForce, plate2BottomForce;
                ForceSample forceSampleLeft;
                ForceSample forceSampleRight;
                // Only pairs present in both lists are written; extra samples on the longer side
                // are dropped.
                int max = Math.min(leftForceSamples.size(), rightForceSamples.size());
                for (int i = 0; i < max; i++) {
                    // Time is incremented before the first row, so with speed 10 the rows read
                    // 0.01, 0.02, … seconds.
                    time += speed;

                    forceSampleLeft = leftForceSamples.get(i);
                    forceSampleRight = rightForceSamples.get(i);
                    // Each plate writes f2 as top and f1 as bottom. The columns are time, plate 1
                    // top, plate 1 bottom, plate 2 top and plate 2 bottom, with no header row.
                    plate1TopForce = forceSampleLeft.f2;
                    plate1BottomForce = forceSampleLeft.f1;
                    plate2TopForce = forceSampleRight.f2;
                    plate2BottomForce = forceSampleRight.f1;

                    data.add(new String[]{
                            formatTime(time),
                            Double.toString(plate1TopForce),
                            Double.toString(plate1BottomForce),
                            Double.toString(plate2TopForce),
                            Double.toString(plate2BottomForce)
                    });
                }

                saveToCSV(fileName, data);

            }, throwable -> {
                Log.e(TAG, "SavePlatesExerciseData", throwable);
                saving = false;
                statusSubject.onNext(DEFAULT_ERROR_MSG);
            });
    }

    public void exportExercise(Excercise exercise) {
        if (this.saving) return;

        if (!isExternalStorageReadable()) {
            this.statusSubject.onNext(DEFAULT_ERROR_MSG + ". External storage not accessible");
            return;
        }

        this.saving = true;
        final String fileName = getFileName(exercise);
        Observable.just((Void)null).observeOn(Schedulers.io())
            .subscribe(v -> {
                List<String[]> data = new ArrayList<>();

                // For each repetition: a label row, then for each measurement a device row, a
                // header row and one row per delta.
                for (ExcerciseRep excerciseRep : exercise.getReps()) {
                    String repetitionLabel = String.format("Repetition: %1$d. Side: %2$s", excerciseRep.getOrdinal(), context.getString(excerciseRep.getBodyPartSide().title));
                    data.add(new String[] { repetitionLabel });

                    for (Measurement measurement : excerciseRep.getMeasurements()) {
                        String deviceMeasurementLabel = String.format("Device: %1$s", measurement.getDevice().name());
                        data.add(new String[] { deviceMeasurementLabel });

                        List<String> header = new ArrayList<>();
                        header.add("Time in ms");
                        // The header lists every ForceChannelType name after the time column.
                        List<String> channels = Stream.of(ForceChannelType.values())
                                .map(c -> c.toString())
                                .toList();
                        header.addAll(channels);
                        data.add(Stream.of(header).toArray(String[]::new));

                        List<Long> deltas = measurement.getDeltas();

                        List<List<?>> forceValues = new ArrayList<>();
                        List<List<?>> forces =
                                Arrays.asList(measurement.getChannel1Forces(),
                                        measurement.getChannel2Forces(),
                                        measurement.getChannel3Forces(),
                                        measurement.getChannel4Forces());
                        // Only non-empty channel lists become columns, in channel 1 to 4 order.
                        for (List<?> forceList : forces) {
                            if (forceList.isEmpty() == false) {
                                forceValues.add(forceList);
                            }
                        }

                        // Times are written relative to the first delta, e.g. 1000, 1010, 1025
                        // become 0, 10, 25. An empty delta list throws here and reaches the error
                        // callback.
                        long firstDelta = deltas.get(0);
                        int forceSensorsCount = forceValues.size();
                        for (int i = 0; i < deltas.size(); i++) {
                            long delta = deltas.get(i);
                            String[] values = new String[forceSensorsCount + 1];
                            values[0] = String.valueOf(delta - firstDelta);
                            for (int forceIndex = 0; forceIndex < forceSensorsCount; forceIndex++) {
                                // Each kept channel list is read at the same index as the deltas,
                                // so it needs at least deltas.size() entries.
                                values[forceIndex + 1] = String.valueOf(forceValues.get(forceIndex).get(i));
                            }

                            data.add(values);
                        }
                    }
                }

                saveToCSV(fileName, data);

            }, throwable -> {
                Log.e(TAG, "SavePlatesExerciseData", throwable);
                saving = false;
                statusSubject.onNext(DEFAULT_ERROR_MSG);
            });

    }

    private void saveToCSV(String fileName, List<String[]> data) {
        File exportDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "KForce");
        // The directory is created if absent; the result is not checked, and a failure surfaces as
        // an IOException when the file is opened.
        exportDir.mkdirs();
        File file = new File(exportDir, fileName);

        statusSubject.onNext("Saving " + fileName);
        CSVWriter csvWriter = null;
        try {
            // FileWriter replaces any existing file with the same name.
            csvWriter = new CSVWriter(new FileWriter(file));
            for (String[] array : data) {
                csvWriter.writeNext(array);
            }

            csvWriter.flush();
            csvWriter.close();
        } catch (IOException e) {
            // Closes the writer if it was opened, ignoring a second failure, before reporting the
            // error.
            if (csvWriter != null) {
                try {
                    csvWriter.close();
                } catch (IOException ignored) {
                }
            }
            e.printStackTrace();
            statusSubject.onNext(DEFAULT_ERROR_MSG);
            saving = false;
            return;
        }

        saved = true;
        saving = false;
        statusSubject.onNext("Exercise file saved successfully: " + fileName);
    }

    private String formatTime(long time) {
        // Milliseconds to seconds with two decimals in the default locale, e.g. 1500 becomes 1.50.
        return String.format("%.2f", (time/1000f));
    }

    private boolean isExternalStorageReadable(){
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Lowercased template title, the user's full name and the exercise start time.
     */
    private String getFileName(Excercise exercise) {
        return String.format("%1$s %2$s %3$s.csv", UiUtils.resolveStringResource(exercise.getExerciseTemplate().getTitle(), context).toLowerCase(), exercise.getUser().fullName(), sdf.format(exercise.getStartTime()));
    }

    public boolean getSaved() {
        return saved;
    }

    public PublishSubject<String> getStatusSubject() {
        return statusSubject;
    }
}
