package com.peltenia.kforce.models;

import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.peltenia.kforce.bluetooth.BluetoothDeviceType;
import com.peltenia.kforce.utils.data.ArrayUtils;
import com.peltenia.kforce.utils.data.DataCompressor;

import io.realm.MeasurementRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Model class for storing a measurement of a device.
 */
public class Measurement extends RealmObject implements MeasurementRealmProxyInterface {

  @PrimaryKey
  public String id;

  private String device;

  private String bodyPartSide;

  /**
   * Compressed concatenation of the deltas text and the four channel byte arrays.
   */
  private byte[] serializedData;

  /**
   * Byte length of each segment before compression, in order: deltas, then channel 1 to channel 4.
   * unpackData cuts the decompressed blob with these.
   */
  private RealmList<Integer> serializedListsLengths;

  /**
   * Not persisted; filled from serializedData on first access.
   */
  @Ignore
  private List<Long> deltas;

  @Ignore
  private List<Float> channel1Forces;

  @Ignore
  private List<Float> channel2Forces;

  @Ignore
  private List<Float> channel3Forces;

  @Ignore
  private List<Float> channel4Forces;

  /**
   * True while the in-memory lists may lag behind serializedData. Any getter then unpacks first.
   */
  @Ignore
  private boolean needToUnpack;

  private final static String itemDelimiter = "_";

  /**
   * Default constructor using an empty ArrayList as collection
   * to be filled with measures.
   */
  public Measurement() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    // Generate the ID.
    this.realmSet$id(UUID.randomUUID().toString());

    // These start empty. For an object loaded from Realm they stay empty until unpacked.
    deltas = new ArrayList<>();
    channel1Forces = new ArrayList<>();
    channel2Forces = new ArrayList<>();
    channel3Forces = new ArrayList<>();
    channel4Forces = new ArrayList<>();
    realmSet$serializedListsLengths(new RealmList<>());
    needToUnpack = true;
  }

  /**
   * Pack the data into serialized array.
   *
   * @throws IOException IOException
   */
  public void packData() throws IOException {
    // Deltas are written as text: [10, 250, 3] becomes "10_250_3", which is 8 bytes. Forces go
    // through ArrayUtils.
    final byte[] deltaBytes  = TextUtils.join(itemDelimiter, deltas).getBytes();
    final byte[] ch1Bytes    = ArrayUtils.toByteArray(channel1Forces);
    final byte[] ch2Bytes    = ArrayUtils.toByteArray(channel2Forces);
    final byte[] ch3Bytes    = ArrayUtils.toByteArray(channel3Forces);
    final byte[] ch4Bytes    = ArrayUtils.toByteArray(channel4Forces);

    // Lengths are pushed in the same order the segments are written below, and unpackData depends
    // on that order.
    realmGet$serializedListsLengths().clear();
    realmGet$serializedListsLengths().add(deltaBytes.length);
    realmGet$serializedListsLengths().add(ch1Bytes.length);
    realmGet$serializedListsLengths().add(ch2Bytes.length);
    realmGet$serializedListsLengths().add(ch3Bytes.length);
    realmGet$serializedListsLengths().add(ch4Bytes.length);

    final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

    outputStream.write(deltaBytes);
    outputStream.write(ch1Bytes);
    outputStream.write(ch2Bytes);
    outputStream.write(ch3Bytes);
    outputStream.write(ch4Bytes);

    realmSet$serializedData(DataCompressor.compress(outputStream.toByteArray()));
  }

  /**
   * Unpack the serialized array into separate data arrays.
   */
  public void unpackData() {
    try {
      final byte[] data = DataCompressor.decompress(this.realmGet$serializedData());

      deltas.clear();
      // Segment 0 is the deltas text. TextUtils.split returns an empty array for an empty string,
      // so no deltas parse to an empty list.
      final byte[] deltaBytes = Arrays.copyOfRange(data, 0, (Integer) realmGet$serializedListsLengths().get(0));
      for (String delta : TextUtils.split(new String(deltaBytes), Pattern.quote(itemDelimiter)))
        deltas.add(Long.parseLong(delta));

      final List<List<Float>> forces = Arrays.asList(
        channel1Forces,
        channel2Forces,
        channel3Forces,
        channel4Forces);

      // Each channel starts where the previous segment ended. With lengths [8, 12, 12, 0, 0]:
      // deltas use 0–8, channel 1 uses 8–20, channel 2 uses 20–32, and channels 3 and 4 are empty.
      int offset = deltaBytes.length;
      for (int i = 0; i < forces.size(); i++) {
        final List<Float> list = forces.get(i);
        list.clear();

        // The first stored length belongs to the deltas, so channel i uses entry i + 1.
        int nextOffset = offset + (Integer) Stream.of(realmGet$serializedListsLengths())
          .skip(i + 1)
          .limit(1)
          .findFirst()
          .get();
        list.addAll(ArrayUtils.fromByteArray(Arrays.copyOfRange(data, offset, nextOffset)));
        offset = nextOffset;
      }
      // Set only after all five lists are rebuilt.
      needToUnpack = false;
    } catch (Exception e){}
  }

  /**
   * Adds a measure: the time delta and the channel forces.
   *
   * @param delta Time delta of the measure.
   * @param force Measured force on the first channel.
   * @param force2 Measured force on the second channel.
   * @param force3 Measured force on the third channel.
   * @param force4 Measured force on the fourth channel.
   */
  public void add(long delta, float force, Float force2, Float force3, Float force4) {
    if (needToUnpack) {
      unpackData();
    }
    deltas.add(delta);
    channel1Forces.add(force);

    // Channels 2 to 4 grow only for non-null values, so they can be shorter than deltas. Channel 1
    // gets one value per delta.
    if (force2 != null) channel2Forces.add(force2);
    if (force3 != null) channel3Forces.add(force3);
    if (force4 != null) channel4Forces.add(force4);

    // Newly added samples make the in-memory lists current. This stops a later getter from
    // unpacking over them.
    needToUnpack = false;
  }

  /**
   * Clears all data.
   */
  public void clear() {
    this.realmSet$serializedData(null);
    // Set false so getters return the empty lists instead of trying to decompress null data.
    needToUnpack = false;

    realmGet$serializedListsLengths().clear();
    deltas.clear();
    channel1Forces.clear();
    channel2Forces.clear();
    channel3Forces.clear();
    channel4Forces.clear();
  }


  /**
   * Gets the type of device used to measure the force.
   *
   * @return Type of device used to measure the force.
   */
  public BluetoothDeviceType getDevice() {
    return BluetoothDeviceType.valueOf(this.realmGet$device());
  }


  /**
   * Establece el tipo de dispositivo utilizado para medir la fuerza.
   * @param device Tipo de dispositivo a ser utilizado.
   */
  public void setDevice(BluetoothDeviceType device) {
    this.realmSet$device(device.toString());
  }


  /**
   * Gets the side to measure (left or right).
   *
   * @return The side to measure (left or right).
   */
  public BodyPartSide getBodyPartSide() {
    return BodyPartSide.valueOf(this.realmGet$bodyPartSide());
  }


  /**
   * Establece el lado a medir (derecha o izquierda).
   * @param side Lado a ser medido (derecha o izquierda).
   */
  public void setBodyPartSide(BodyPartSide side) {
    this.realmSet$bodyPartSide(side.toString());
  }

  /**
   * Gets the list of time deltas.
   *
   * @return List of deltas, unpacked if needed.
   */
  public List<Long> getDeltas() {
    // The first getter after loading unpacks all five lists at once.
    if (needToUnpack) {
      unpackData();
    }
    return deltas;
  }

  /**
   * Gets the list of forces measured on the first channel of the measuring device.
   *
   * @return The list of measured forces on the first channel.
   */
  public List<Float> getChannel1Forces() {
    if (needToUnpack) {
      unpackData();
    }
    return channel1Forces;
  }

  /**
   * Gets the list of forces measured on the second channel of the measuring device.
   *
   * @return The list of measured forces on the second channel.
   */
  public List<Float> getChannel2Forces() {
    if (needToUnpack) {
      unpackData();
    }
    return channel2Forces;
  }

  /**
   * Gets the list of forces measured on the third channel of the measuring device.
   *
   * @return The list of measured forces on the third channel.
   */
  public List<Float> getChannel3Forces() {
    if (needToUnpack) {
      unpackData();
    }
    return channel3Forces;
  }

  /**
   * Gets the list of forces measured on the fourth channel of the measuring device.
   *
   * @return The list of measured forces on the fourth channel.
   */
  public List<Float> getChannel4Forces() {
    if (needToUnpack) {
      unpackData();
    }
    return channel4Forces;
  }

  @Override
  public String realmGet$bodyPartSide() {
    return bodyPartSide;
  }

  @Override
  public String realmGet$device() {
    return device;
  }

  @Override
  public String realmGet$id() {
    return id;
  }

  @Override
  public byte[] realmGet$serializedData() {
    return serializedData;
  }

  @Override
  public RealmList realmGet$serializedListsLengths() {
    return serializedListsLengths;
  }

  @Override
  public void realmSet$bodyPartSide(String bodyPartSide) {
    this.bodyPartSide = bodyPartSide;
  }

  @Override
  public void realmSet$device(String device) {
    this.device = device;
  }

  @Override
  public void realmSet$id(String id) {
    this.id = id;
  }

  @Override
  public void realmSet$serializedData(byte[] serializedData) {
    this.serializedData = serializedData;
  }

  @Override
  public void realmSet$serializedListsLengths(RealmList serializedListsLengths) {
    this.serializedListsLengths = serializedListsLengths;
  }
}
