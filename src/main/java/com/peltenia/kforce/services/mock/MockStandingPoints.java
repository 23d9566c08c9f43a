/*
 * Builds mock point sets of (x, y) pairs and summarises each with an oval whose center is the
 * per-axis mean and whose size is the per-axis standard deviation. One factory returns a fixed,
 * ordered sequence of 109 points and the other draws 110 points uniformly inside a small box. Both
 * fill the same MockData holder in the same way, so a caller can swap one for the other. The only
 * shared state is the static Random used by the random factory.
 */
package com.peltenia.kforce.services.mock;

import android.support.v4.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.commons.math3.stat.descriptive.SummaryStatistics;

/**
 * Stateless apart from the random source, so its factories are used statically and each call
 * returns a new MockData that no other call touches.
 */
public class MockStandingPoints {

  /**
   * Unseeded and shared by every getRandomMockTimeline call, so each call continues the same
   * random stream and results differ from run to run.
   */
  private static Random random = new Random();

  /**
   * Plain mutable holder with public fields that the factories fill directly. A MockData built by
   * hand keeps its fields null until they are set.
   */
  public static class MockData {
    /**
     * Points in insertion order, with first as x and second as y. The statistics do not depend on
     * this order, but a caller reading it as a sequence does.
     */
    public List<Pair<Double, Double>> coords;
    /**
     * Mean of all x values and mean of all y values.
     */
    public Pair<Double, Double> ovalCenter;
    /**
     * Sample standard deviation of x and of y, which SummaryStatistics computes with an n-1
     * divisor. This is one standard deviation per axis, not a scaled radius.
     */
    public Pair<Double, Double> ovalSize;
  }

  /**
   * Returns the same hard-coded points on every call, so the oval values are identical each time.
   * The x values span about 0.237 to 0.561 and the y values about 0.755 to 0.855.
   */
  public static MockData getMockTimeline() {
    List<Pair<Double, Double>> coords = new ArrayList<>();

    // Ordered sample, 109 entries in all. Adding or removing entries shifts both the center and
    // the size.
    coords.add(new Pair<>(+0.561275881365417, +0.8354784555120314));
    coords.add(new Pair<>(+0.5577354260089686, +0.8352017937219731));
    coords.add(new Pair<>(+0.5561139028475712, +0.8347292015633724));
    coords.add(new Pair<>(+0.5558035714285714, +0.8337053571428572));
    coords.add(new Pair<>(+0.5516093229744728, +0.8312985571587126));
    coords.add(new Pair<>(+0.551819184123484, +0.8318632855567806));
    coords.add(new Pair<>(+0.5507962657880285, +0.8352553542009885));
    coords.add(new Pair<>(+0.5482985729967069, +0.8419319429198683));
    coords.add(new Pair<>(+0.5427163198247535, +0.8461117196056955));
    coords.add(new Pair<>(+0.5369458128078818, +0.8478379857690203));
    coords.add(new Pair<>(+0.5347564313081554, +0.8445539135194308));
    coords.add(new Pair<>(+0.5314379442318207, +0.8419901585565883));
    coords.add(new Pair<>(+0.5297941495124594, +0.8401950162513543));
    coords.add(new Pair<>(+0.5287789133942981, +0.8434642280796127));
    coords.add(new Pair<>(+0.5284334763948498, +0.8503218884120172));
    coords.add(new Pair<>(+0.5222520107238606, +0.8541554959785522));
    coords.add(new Pair<>(+0.5145788336933045, +0.8547516198704104));
    coords.add(new Pair<>(+0.5062533985861881, +0.8488308863512779));
    coords.add(new Pair<>(+0.5, +0.8398268398268398));
    coords.add(new Pair<>(+0.5008077544426495, +0.8352180936995154));
    coords.add(new Pair<>(+0.5016111707841031, +0.8356605800214822));
    coords.add(new Pair<>(+0.5021390374331551, +0.841711229946524));
    coords.add(new Pair<>(+0.5002678093197643, +0.8462774504552758));
    coords.add(new Pair<>(+0.4945945945945946, +0.8491891891891892));
    coords.add(new Pair<>(+0.49294245385450597, +0.8463626492942453));
    coords.add(new Pair<>(+0.4920894708128751, +0.8390616475722859));
    coords.add(new Pair<>(+0.4964693101575231, +0.8337859858772406));
    coords.add(new Pair<>(+0.5021645021645021, +0.8327922077922079));
    coords.add(new Pair<>(+0.5069817400644469, +0.8388829215896885));
    coords.add(new Pair<>(+0.5078167115902965, +0.8442048517520215));
    coords.add(new Pair<>(+0.5070346320346321, +0.849025974025974));
    coords.add(new Pair<>(+0.5065430752453653, +0.8484187568157033));
    coords.add(new Pair<>(+0.5062670299727521, +0.8430517711171662));
    coords.add(new Pair<>(+0.5073649754500819, +0.8385160938352427));
    coords.add(new Pair<>(+0.5081610446137106, +0.8351468988030468));
    coords.add(new Pair<>(+0.5078420767982693, +0.8355868036776636));
    coords.add(new Pair<>(+0.505939524838013, +0.8385529157667386));
    coords.add(new Pair<>(+0.5040606388738494, +0.8408229561451002));
    coords.add(new Pair<>(+0.49782608695652175, +0.8369565217391304));
    coords.add(new Pair<>(+0.49074074074074076, +0.8322440087145969));
    coords.add(new Pair<>(+0.48688524590163934, +0.8262295081967213));
    coords.add(new Pair<>(+0.4838533114395183, +0.8210180623973727));
    coords.add(new Pair<>(+0.4846659364731654, +0.8187294633077766));
    coords.add(new Pair<>(+0.4844517184942717, +0.8177850518276051));
    coords.add(new Pair<>(+0.4836423118865867, +0.8211559432933478));
    coords.add(new Pair<>(+0.48555858310626704, +0.826158038147139));
    coords.add(new Pair<>(+0.4833242208857299, +0.8277747402952433));
    coords.add(new Pair<>(+0.4807692307692308, +0.828021978021978));
    coords.add(new Pair<>(+0.47775947281713343, +0.8242723778143877));
    coords.add(new Pair<>(+0.4741189427312775, +0.8166299559471366));
    coords.add(new Pair<>(+0.47155361050328226, +0.8101750547045952));
    coords.add(new Pair<>(+0.47279651795429817, +0.809575625680087));
    coords.add(new Pair<>(+0.4725990233315247, +0.812805208898535));
    coords.add(new Pair<>(+0.46593707250342, +0.8235294117647058));
    coords.add(new Pair<>(+0.467574931880109, +0.820708446866485));
    coords.add(new Pair<>(+0.46823658269441404, +0.8242059145673604));
    coords.add(new Pair<>(+0.46740331491712706, +0.8226519337016575));
    coords.add(new Pair<>(+0.46357615894039733, +0.815673289183223));
    coords.add(new Pair<>(+0.4652701212789416, +0.8098125689084895));
    coords.add(new Pair<>(+0.46600877192982454, +0.805921052631579));
    coords.add(new Pair<>(+0.46779475982532753, +0.8067685589519651));
    coords.add(new Pair<>(+0.46997816593886466, +0.8122270742358079));
    coords.add(new Pair<>(+0.46837513631406763, +0.8162486368593239));
    coords.add(new Pair<>(+0.4660460021905805, +0.8192771084337349));
    coords.add(new Pair<>(+0.4631868131868132, +0.8192307692307692));
    coords.add(new Pair<>(+0.46047540077390825, +0.8153676064123825));
    coords.add(new Pair<>(+0.4607734806629834, +0.8082872928176795));
    coords.add(new Pair<>(+0.46017699115044247, +0.8025442477876106));
    coords.add(new Pair<>(+0.4601429356789445, +0.8009895547003848));
    coords.add(new Pair<>(+0.4621710526315789, +0.8004385964912281));
    coords.add(new Pair<>(+0.4588364434687157, +0.8007683863885839));
    coords.add(new Pair<>(+0.4583103257868581, +0.8039757040309221));
    coords.add(new Pair<>(+0.45844952593418853, +0.803680981595092));
    coords.add(new Pair<>(+0.47052154195011336, +0.8066893424036281));
    coords.add(new Pair<>(+0.4754574498983445, +0.8173104850421145));
    coords.add(new Pair<>(+0.4831130690161527, +0.8258443465491924));
    coords.add(new Pair<>(+0.4833774639599882, +0.8331862312444837));
    coords.add(new Pair<>(+0.4776511831726556, +0.8384458077709611));
    coords.add(new Pair<>(+0.46425495262704564, +0.8372093023255813));
    coords.add(new Pair<>(+0.45054945054945056, +0.8334742180896026));
    coords.add(new Pair<>(+0.43349069702860316, +0.8286587059150237));
    coords.add(new Pair<>(+0.41682548325619384, +0.8156820038115982));
    coords.add(new Pair<>(+0.4024357239512855, +0.808660351826793));
    coords.add(new Pair<>(+0.39680851063829786, +0.7914893617021277));
    coords.add(new Pair<>(+0.3861959957850369, +0.7850368809272918));
    coords.add(new Pair<>(+0.37422037422037424, +0.7827442827442828));
    coords.add(new Pair<>(+0.3516455040165846, +0.7877688520342058));
    coords.add(new Pair<>(+0.3328248156623443, +0.7871853546910755));
    coords.add(new Pair<>(+0.3065859197577593, +0.7817310118597023));
    coords.add(new Pair<>(+0.27866362946089596, +0.7724626676790686));
    coords.add(new Pair<>(+0.26376376376376376, +0.7582582582582582));
    coords.add(new Pair<>(+0.24358648717297435, +0.7553975107950216));
    coords.add(new Pair<>(+0.2365784741844336, +0.7552016439763678));
    coords.add(new Pair<>(+0.23866286602746825, +0.7639284788805389));
    coords.add(new Pair<>(+0.24317295188556567, +0.7713914174252275));
    coords.add(new Pair<>(+0.2492806696311797, +0.7742610515302119));
    coords.add(new Pair<>(+0.2565251779593989, +0.7719483258634326));
    coords.add(new Pair<>(+0.26742645109992047, +0.7617280678505168));
    coords.add(new Pair<>(+0.2803414243798346, +0.7564683915710856));
    coords.add(new Pair<>(+0.29478519319102947, +0.7576330721426642));
    coords.add(new Pair<>(+0.3173948887056884, +0.7644957405880737));
    coords.add(new Pair<>(+0.3458875657712545, +0.7798393796732207));
    coords.add(new Pair<>(+0.37420951333516633, +0.7885620016497112));
    coords.add(new Pair<>(+0.39180643387407205, +0.7913115204839153));
    coords.add(new Pair<>(+0.40493150684931506, +0.7824657534246575));
    coords.add(new Pair<>(+0.4130913091309131, +0.7794279427942794));
    coords.add(new Pair<>(+0.4211971444261395, +0.7753981328940143));
    coords.add(new Pair<>(+0.4333516182117389, +0.777838727372463));
    coords.add(new Pair<>(+0.4378288562725007, +0.794793685959568));

    MockData mockData = new MockData();
    // The list is stored directly rather than copied, so a caller that changes coords afterwards
    // leaves ovalCenter and ovalSize out of step with it.
    mockData.coords = coords;

    // Separate accumulators for each axis so that x and y get their own mean and deviation. They
    // are filled in one pass over the finished list.
    SummaryStatistics statsX = new SummaryStatistics();
    SummaryStatistics statsY = new SummaryStatistics();
    for (Pair<Double, Double> coord : coords) {
      statsX.addValue(coord.first);
      statsY.addValue(coord.second);
    }
    // For example, with only the points (0.50, 0.84) and (0.52, 0.82), the center would be (0.51,
    // 0.83).
    mockData.ovalCenter = new Pair<>(statsX.getMean(), statsY.getMean());
    // For the same two points, each axis would get sqrt(((0.01)^2 + (0.01)^2) / 1), which is about
    // 0.0141. With a single point both values would be 0.
    mockData.ovalSize = new Pair<>(statsX.getStandardDeviation(), statsY.getStandardDeviation());

    return mockData;
  }

  /**
   * Generates the points and the statistics in the same loop, so no second pass is needed. Each
   * call returns a fresh set whose center lies near the middle of the box, about (0.50, 0.825).
   */
  public static MockData getRandomMockTimeline() {
    List<Pair<Double, Double>> coords = new ArrayList<>();

    SummaryStatistics statsX = new SummaryStatistics();
    SummaryStatistics statsY = new SummaryStatistics();
    // Always 110 points, so the sample deviation is always defined and non-zero in practice.
    for (int i = 0; i < 110; ++i) {
      // nextDouble is in [0, 1), so x lies in [0.45, 0.55); for example, 0.5 gives 0.45 + 0.1 *
      // 0.5 = 0.50. The f literals are float constants widened to double, so the bounds are their
      // nearest float values rather than exact decimals.
      double x = 0.450000f + 0.100000f * random.nextDouble();
      // y lies in [0.80, 0.85); for example, 0.5 gives 0.80 + 0.05 * 0.5 = 0.825. The box is half
      // as tall as it is wide.
      double y = 0.800000f + 0.050000f * random.nextDouble();
      coords.add(new Pair<>(x, y));
      statsX.addValue(x);
      statsY.addValue(y);
    }

    MockData mockData = new MockData();
    mockData.coords = coords;

    // Built from the statistics gathered inside the loop, matching how getMockTimeline derives the
    // same fields.
    mockData.ovalCenter = new Pair<>(statsX.getMean(), statsY.getMean());
    // For uniform values over a width w, the deviation tends toward w / sqrt(12), which is about
    // 0.029 for x and 0.014 for y.
    mockData.ovalSize = new Pair<>(statsX.getStandardDeviation(), statsY.getStandardDeviation());

    return mockData;
  }
}
