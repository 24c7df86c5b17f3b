package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Stand-in for the media engine's builder of track selection parameters, starting from a copy of
 * the given ones (none: empty).
 */
public final class TrackSelectionOverridesBuilder {
    public ImmutableList preferredLanguages = ImmutableList.of();
    public boolean preferredLanguagesSet;
    public final HashSet disabledTypes = new HashSet();
    public final HashMap overrides = new HashMap();

    public TrackSelectionOverridesBuilder(TrackSelectionOverrides parameters) {
        if (parameters != null) {
            preferredLanguages = parameters.preferredLanguages;
            disabledTypes.addAll(parameters.disabledTypes);
            overrides.putAll(parameters.overrides);
        }
    }

    public void setTrackTypeDisabled(int type, boolean disabled) {
        if (disabled) {
            disabledTypes.add(type);
        } else {
            disabledTypes.remove(type);
        }
    }
}
