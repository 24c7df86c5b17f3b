package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the media engine's track selection parameters: preferred languages, disabled track
 * types and the overrides (TrackGroup to TrackOverride).
 */
public final class TrackSelectionOverrides {
    public final ImmutableList preferredLanguages;
    public final Set disabledTypes;
    public final Map overrides;

    public TrackSelectionOverrides(TrackSelectionOverridesBuilder builder) {
        this.preferredLanguages = builder.preferredLanguages;
        this.disabledTypes = ImmutableSet.copyOf(builder.disabledTypes);
        this.overrides = ImmutableMap.copyOf(builder.overrides);
    }
}
