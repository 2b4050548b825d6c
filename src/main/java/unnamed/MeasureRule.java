/*
 * A measure element that returns a sizing result for given constraints.
 */
package unnamed;

public interface MeasureRule extends MeasureElement {

    SizingResult measure(SizingScope scope,
                         Constraints2 h,
                         long constraints);

}
