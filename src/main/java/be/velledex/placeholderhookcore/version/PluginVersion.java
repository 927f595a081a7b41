package be.velledex.placeholderhookcore.version;

import be.velledex.placeholderhookcore.utils.NumberUtils;

/**
 * Holds a version parsed from "major.minor.build" text, with a trailing b marking beta; toString
 * writes it back in that form.
 */
public class PluginVersion {
    /**
     * Major build version
     */
    private short major;

    /**
     * Minor build version
     */
    private short minor;

    /**
     * Build build version
     */
    private short build;

    /**
     * Is un-stable version?
     */
    private boolean unstable;

    /**
     * Is beta version?
     */
    private boolean beta;

    public PluginVersion() {
    }

    /**
     * Parse version from string
     *
     * @param version Version major.minor.build, optionally suffixed with b for beta
     */
    public PluginVersion(String version) {
        // Input with other than exactly three dot-separated parts leaves every field at zero and
        // false, and so is not flagged unstable.
        String[] data = version.split("\\.");
        if (data.length == 3) {
            if (NumberUtils.isInteger(data[0]))
                major = (short) Integer.parseInt(data[0]);
            // Runs after parsing, so a major part that is missing or not an integer also counts as
            // unstable.
            if (major == 0)
                unstable = true;
            if (NumberUtils.isInteger(data[1]))
                minor = (short) Integer.parseInt(data[1]);
            if (data[2].contains("b"))
                beta = true;
            // Every b is removed before parsing, so "12b" gives build 12 and beta.
            if (NumberUtils.isInteger(data[2].replace("b", "")))
                build = (short) Integer.parseInt(data[2].replace("b", ""));
        }
    }

    /**
     * Is a beta release?
     *
     * @return Beta?
     */
    public boolean isBeta() {
        return beta;
    }

    /**
     * Is unstable version?
     *
     * @return Unstable?
     */
    public boolean isUnstable() {
        return unstable;
    }

    @Override
    public String toString() {
        String version = major + "." + minor + "." + build;
        if (isBeta())
            version += "b";
        return version;
    }
}
