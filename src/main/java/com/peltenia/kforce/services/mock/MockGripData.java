/*
 * Replays a fixed list of 182 force values one at a time through getNext, giving a repeatable
 * sequence. The constructor fills the list in order, and getNext walks it with a single index that
 * is never reset. Each instance therefore plays the sequence once and then returns 0.0
 * indefinitely.
 */
package com.peltenia.kforce.services.mock;

import java.util.ArrayList;
import java.util.List;

public class MockGripData {

    /**
     * Filled once in the constructor and only read afterwards; its order is the playback order.
     */
    private List<Double> forces;

    /**
     * Position of the next value to return; it only ever increases, and getNext stops advancing it
     * once it reaches the end of the list.
     */
    private int currentIndx;

    public MockGripData() {
        forces = new ArrayList<>();
        currentIndx = 0;
        // Ten leading zeros, so the first ten getNext calls return 0.0 before any non-zero value
        // appears.
        forces.add(0.00000000);
        forces.add(0.00000000);
        forces.add(0.00000000);
        forces.add(0.00000000);
        forces.add(0.00000000);
        forces.add(0.00000000);
        forces.add(0.00000000);
        forces.add(0.00000000);
        forces.add(0.00000000);
        forces.add(0.00000000);
        // From here the values rise, reaching 16.16824 twice, at the 32nd and 33rd entries.
        forces.add(0.9028799999999961);
        forces.add(1.0700800000000044);
        forces.add(1.7556000000000012);
        forces.add(3.1935200000000066);
        forces.add(4.146560000000008);
        forces.add(5.8018399999999986);
        forces.add(6.253280000000004);
        forces.add(7.507280000000009);
        forces.add(8.744560000000007);
        forces.add(9.279600000000002);
        forces.add(10.048720000000003);
        forces.add(10.416560000000004);
        forces.add(10.583759999999998);
        forces.add(10.567040000000006);
        forces.add(10.416560000000004);
        forces.add(10.567040000000006);
        forces.add(10.9516);
        forces.add(11.352879999999999);
        forces.add(11.954800000000006);
        forces.add(12.406239999999997);
        forces.add(13.710400000000007);
        forces.add(16.168239999999997);
        forces.add(16.168239999999997);
        forces.add(15.499440000000007);
        forces.add(14.529679999999999);
        forces.add(12.406239999999997);
        forces.add(11.152240000000006);
        forces.add(9.614000000000004);
        forces.add(7.657759999999996);
        forces.add(5.55104);
        forces.add(3.1433600000000013);
        forces.add(1.6887200000000036);
        forces.add(0.8694399999999973);
        forces.add(0.7356800000000021);
        // The first fall bottoms out here at about 0.50 (entry 45) before the values rise again.
        forces.add(0.5015999999999963);
        forces.add(0.7858400000000074);
        forces.add(1.38776);
        forces.add(2.758800000000008);
        forces.add(4.079679999999996);
        forces.add(6.269999999999996);
        forces.add(8.209519999999998);
        forces.add(9.898240000000001);
        forces.add(11.603679999999997);
        forces.add(15.348960000000005);
        // Largest value in the list, about 17.61, at entry 55.
        forces.add(17.606160000000003);
        forces.add(16.937359999999998);
        forces.add(15.08144);
        forces.add(12.89112);
        forces.add(10.199200000000005);
        forces.add(6.972239999999999);
        forces.add(5.383840000000006);
        forces.add(4.514400000000009);
        // The next dip levels at about 3.19 for three entries rather than returning near zero.
        forces.add(3.1935200000000066);
        forces.add(3.1935200000000066);
        forces.add(3.1935200000000066);
        forces.add(3.4777600000000035);
        forces.add(4.597999999999999);
        forces.add(5.785120000000006);
        forces.add(6.554240000000007);
        forces.add(7.457120000000003);
        forces.add(8.125920000000008);
        forces.add(8.828159999999997);
        // A lower rise follows, peaking near 9.16 and holding around 8.5 for roughly a dozen
        // entries.
        forces.add(9.16256);
        forces.add(9.112400000000008);
        forces.add(8.995360000000005);
        forces.add(8.811440000000005);
        forces.add(8.76128);
        forces.add(8.54392);
        forces.add(8.493760000000009);
        forces.add(8.510480000000001);
        forces.add(8.510480000000001);
        forces.add(8.460319999999996);
        forces.add(8.577359999999999);
        forces.add(8.660960000000003);
        forces.add(8.343280000000007);
        forces.add(7.707920000000001);
        forces.add(5.500880000000009);
        forces.add(4.16328);
        forces.add(3.862319999999997);
        // Another shallow minimum, near 3.71 (entry 90).
        forces.add(3.7118400000000094);
        forces.add(3.912480000000002);
        forces.add(4.230159999999998);
        forces.add(4.531120000000001);
        forces.add(4.898960000000002);
        forces.add(5.032719999999998);
        forces.add(5.049440000000004);
        forces.add(5.283519999999996);
        forces.add(5.36712);
        forces.add(5.484160000000003);
        forces.add(6.236559999999997);
        forces.add(6.838480000000004);
        forces.add(9.914960000000008);
        forces.add(13.409440000000004);
        forces.add(15.399119999999996);
        // Peak near 15.62 at entry 105, followed by a slow decline to about 3.38 at entry 123.
        forces.add(15.616479999999996);
        forces.add(15.466000000000008);
        forces.add(15.08144);
        forces.add(14.512960000000007);
        forces.add(13.844160000000002);
        forces.add(13.041600000000003);
        forces.add(12.222319999999996);
        forces.add(11.837760000000003);
        forces.add(10.600480000000005);
        forces.add(8.677679999999995);
        forces.add(7.022400000000005);
        forces.add(5.7684);
        forces.add(4.464240000000004);
        forces.add(3.9292000000000087);
        forces.add(3.527920000000009);
        forces.add(3.4443200000000047);
        forces.add(3.427599999999998);
        forces.add(3.3941599999999994);
        forces.add(3.377440000000007);
        forces.add(3.57808);
        forces.add(3.945920000000001);
        forces.add(4.16328);
        forces.add(5.701520000000002);
        forces.add(9.480240000000009);
        forces.add(11.704000000000008);
        forces.add(14.646720000000002);
        forces.add(16.50264);
        // Peak near 16.95, repeated at entries 132 and 133.
        forces.add(16.954080000000005);
        forces.add(16.954080000000005);
        forces.add(16.920640000000006);
        forces.add(16.45248000000001);
        forces.add(15.766959999999997);
        forces.add(15.332239999999999);
        forces.add(14.914240000000007);
        forces.add(13.860880000000009);
        forces.add(12.038399999999996);
        forces.add(10.633920000000003);
        forces.add(9.095680000000002);
        forces.add(6.988960000000006);
        forces.add(4.56456);
        forces.add(2.558160000000001);
        forces.add(1.38776);
        forces.add(1.1202400000000097);
        forces.add(0.7022400000000033);
        // Lowest point between the last two rises, about 0.62 at entry 149.
        forces.add(0.6186399999999992);
        forces.add(0.7022400000000033);
        forces.add(0.9363200000000091);
        forces.add(1.7723200000000077);
        forces.add(2.7420800000000014);
        forces.add(3.7620000000000005);
        forces.add(5.166480000000007);
        forces.add(7.707920000000001);
        forces.add(10.851280000000003);
        forces.add(14.395920000000004);
        forces.add(15.566320000000005);
        forces.add(15.800399999999996);
        forces.add(15.666640000000001);
        forces.add(15.282080000000008);
        forces.add(15.282080000000008);
        forces.add(15.733519999999999);
        forces.add(16.235119999999995);
        // Final peak near 16.25; after it the values fall sharply, from 15.43 to 7.14 in one step.
        forces.add(16.25184);
        forces.add(16.06792);
        forces.add(15.733519999999999);
        forces.add(15.432559999999995);
        forces.add(7.139440000000008);
        forces.add(5.617919999999998);
        forces.add(3.210239999999999);
        forces.add(0.7524000000000086);
        // Nine trailing zeros end the list, so the last entries and any call past the end both
        // yield 0.0.
        forces.add(0.0);
        forces.add(0.0);
        forces.add(0.0);
        forces.add(0.0);
        forces.add(0.0);
        forces.add(0.0);
        forces.add(0.0);
        forces.add(0.0);
        forces.add(0.0);
    }

    /**
     * Returns the value at the current index and advances the index; the 183rd and every later
     * call return 0.0 because the index then equals the list size.
     */
    public Double getNext() {
        // Past the end the index is left unchanged, so repeated calls stay here rather than
        // overflowing the index.
        if (currentIndx >= forces.size())
            return 0.0;

        // Unboxed here and boxed again on return; the list holds no nulls, so this never throws.
        double res = forces.get(currentIndx);
        currentIndx++;

        return res;
    }
}
