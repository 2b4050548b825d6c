/*
 * Builds one shared Settings value when the class loads, from a map of five entries: zoom 4, limit
 * 0, a range of default mode and scale, option 0 and the default layout.
 */
package unnamed;

public final class DefaultSettings {
    public static final Settings SETTINGS;

    static {
        Mode mode = Mode.DEFAULT;
        Integer num = 0;
        Scale scale = Scale.DEFAULT;
        Range range = new Range(mode, scale);
        MapBuilder mapBuilder = new MapBuilder(4);
        OptionKey zoom = CameraKeys.ZOOM;
        Integer num2 = 4;
        MapBuilderEntries mapBuilderEntries = mapBuilder.entries;
        mapBuilderEntries.put(zoom, num2);
        mapBuilderEntries.put(SettingKeys.LIMIT, num);
        mapBuilderEntries.put(SettingKeys.RANGE, range);
        mapBuilderEntries.put(Settings.OPTION_KEY, num);
        mapBuilderEntries.put(ViewKeys.LAYOUT, Layouts.DEFAULT);
        // The builder's entries pass through Entries.copyOf before Settings receives them.
        SETTINGS = new Settings(Entries.copyOf(mapBuilderEntries));
    }
}
