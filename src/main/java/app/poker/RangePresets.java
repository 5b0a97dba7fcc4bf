/*
 * Builds seven fixed hand ranges once, when the class is first loaded, and exposes them in a
 * static list. Each range takes combos from StartingHands.INSTANCE.topCombos and gives every combo
 * the HEAVY weight. It then wraps the resulting map in a HandRange inside a PresetRange that has
 * an id and a short label. The four opening ranges use a single cutoff each. The three cold call
 * ranges subtract the 0.05 cutoff from a wider one.
 */
package app.poker;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import kotlin.Pair;

public final class RangePresets {
   /**
    * The class has no instance fields; all of its data lives in the static presets list.
    */
   public static final RangePresets instance = new RangePresets();
   /**
    * Seven entries in fixed order: the open ranges 5, 10, 25 and 50 at indexes 0 to 3, and the
    * cold call ranges at 4 to 6. Callers that rely on position need this order kept.
    */
   public static final List<PresetRange> presets;

   static {
      PresetRange[] ranges = new PresetRange[7];

      Iterable open5Combos = StartingHands.INSTANCE.topCombos(0.05F);
      // collectionSizeOrDefault presizes the list with the iterable's size when it is a
      // Collection, and falls back to 10 otherwise.
      Collection open5Entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(open5Combos, 10));
      for (Hand combo : (Iterable<Hand>) open5Combos) {
         open5Entries.add(new Pair<>(combo, ComboWeight.HEAVY));
      }
      // toMap keeps the last pair for a repeated combo, which makes no difference here because
      // every pair carries the same HEAVY weight.
      Map open5Map = MapsKt.toMap(open5Entries);
      ranges[0] = new PresetRange("open_range_5", "5% OR", new HandRange(open5Map, null, 2));

      Iterable open10Combos = StartingHands.INSTANCE.topCombos(0.1F);
      Collection open10Entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(open10Combos, 10));
      for (Hand combo : (Iterable<Hand>) open10Combos) {
         open10Entries.add(new Pair<>(combo, ComboWeight.HEAVY));
      }
      Map open10Map = MapsKt.toMap(open10Entries);
      ranges[1] = new PresetRange("open_range_10", "10% OR", new HandRange(open10Map, null, 2));

      Iterable open25Combos = StartingHands.INSTANCE.topCombos(0.25F);
      Collection open25Entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(open25Combos, 10));
      for (Hand combo : (Iterable<Hand>) open25Combos) {
         open25Entries.add(new Pair<>(combo, ComboWeight.HEAVY));
      }
      Map open25Map = MapsKt.toMap(open25Entries);
      ranges[2] = new PresetRange("open_range_25", "25% OR", new HandRange(open25Map, null, 2));

      Iterable open50Combos = StartingHands.INSTANCE.topCombos(0.5F);
      Collection open50Entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(open50Combos, 10));
      for (Hand combo : (Iterable<Hand>) open50Combos) {
         open50Entries.add(new Pair<>(combo, ComboWeight.HEAVY));
      }
      Map open50Map = MapsKt.toMap(open50Entries);
      ranges[3] = new PresetRange("open_range_50", "50% OR", new HandRange(open50Map, null, 2));

      // Cold call ranges: the wider top range without the tightest 5%
      StartingHands hands5 = StartingHands.INSTANCE;
      // minus removes every combo that appears in the 0.05 list. For example, a combo in both the
      // 0.1 and 0.05 cutoffs is dropped, so only the combos between the two cutoffs remain.
      Iterable call5Combos = CollectionsKt.minus(hands5.topCombos(0.1F), hands5.topCombos(0.05F));
      Collection call5Entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(call5Combos, 10));
      for (Hand combo : (Iterable<Hand>) call5Combos) {
         call5Entries.add(new Pair<>(combo, ComboWeight.HEAVY));
      }
      Map call5Map = MapsKt.toMap(call5Entries);
      ranges[4] = new PresetRange("cold_call_5", "5% CC", new HandRange(call5Map, null, 2));

      StartingHands hands25 = StartingHands.INSTANCE;
      Iterable call25Combos = CollectionsKt.minus(hands25.topCombos(0.3F), hands25.topCombos(0.05F));
      Collection call25Entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(call25Combos, 10));
      for (Hand combo : (Iterable<Hand>) call25Combos) {
         call25Entries.add(new Pair<>(combo, ComboWeight.HEAVY));
      }
      Map call25Map = MapsKt.toMap(call25Entries);
      ranges[5] = new PresetRange("cold_call_25", "25% CC", new HandRange(call25Map, null, 2));

      StartingHands hands50 = StartingHands.INSTANCE;
      Iterable call50Combos = CollectionsKt.minus(hands50.topCombos(0.55F), hands50.topCombos(0.05F));
      Collection call50Entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(call50Combos, 10));
      for (Hand combo : (Iterable<Hand>) call50Combos) {
         call50Entries.add(new Pair<>(combo, ComboWeight.HEAVY));
      }
      Map call50Map = MapsKt.toMap(call50Entries);
      ranges[6] = new PresetRange("cold_call_50", "50% CC", new HandRange(call50Map, null, 2));

      // The array's index order becomes the list order, so a new preset needs both a larger array
      // and its own slot.
      presets = CollectionsKt.listOf(ranges);
   }
}
