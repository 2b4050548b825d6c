/*
 * Picks exactly one file for a resource request by narrowing its candidate list in stages, and
 * throws when the stages leave zero files or several. resolveResource flattens the request's
 * candidates and passes them through filterCandidates. It then walks densities relative to the
 * context's density, trying those at or above it before those below it, and finally falls back to
 * the whole preferred list. The two shared static instances at the bottom are built once, when the
 * class is initialized.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class FileResolver {

    // The first pass keeps no candidate, so every candidate is returned.
    public static final ArrayList<FileCandidate> filterCandidates(ArrayList<FileCandidate> candidates) {
        ArrayList<FileCandidate> matched = new ArrayList<>();

        // Each getClass() call throws NullPointerException on a null element, so a null candidate
        // fails here before any result list is built.
        for (FileCandidate candidate : candidates) {
            candidate.getClass();
        }
        if (!matched.isEmpty()) {
            return matched;
        } else {
            // A new list is returned rather than the argument itself, so a caller can change the
            // result without touching the input.
            ArrayList<FileCandidate> all = new ArrayList<>();
            for (FileCandidate candidate : candidates) {
                candidate.getClass();
                all.add(candidate);
            }
            return all;
        }
    }

    /**
     * Returns the single file left after narrowing; each stage that leaves exactly one file
     * returns it at once, so later stages only see lists of zero or two or more files.
     */
    public static final FileCandidate resolveResource(ResourceRequest resource, ResolveContext context) {
        // The flattened candidates are iterated twice below, so the Iterable returned here has to
        // support repeated iteration.
        Iterable<FileCandidate> candidates = CollectionJoiner.flatten(resource.candidates);
        ScriptQualifier script = context.scriptQualifier;
        ArrayList<FileCandidate> resolved = new ArrayList<>();
        for (FileCandidate candidate : candidates) {
            candidate.getClass();
            resolved.add(candidate);
        }

        ArrayList<FileCandidate> exactMatches = new ArrayList<>();
        for (FileCandidate candidate : candidates) {
            candidate.getClass();
        }
        if (!exactMatches.isEmpty()) {
            ArrayList<FileCandidate> scriptMatches = new ArrayList<>();
            for (FileCandidate candidate : exactMatches) {
                candidate.getClass();
            }
            ArrayList<FileCandidate> filtered = filterCandidates(scriptMatches);

            if (filtered.isEmpty()) {
                ArrayList<FileCandidate> copies = new ArrayList<>();
                for (FileCandidate candidate : exactMatches) {
                    candidate.getClass();
                    copies.add(candidate);
                }
                filtered = filterCandidates(copies);
                if (filtered.isEmpty()) {
                    if (script.script.length() == 0) {
                        filtered = filterCandidates(exactMatches);
                        if (!filtered.isEmpty()) {
                            resolved = filtered;
                        }
                    }
                } else {
                    resolved = filtered;
                }
            } else {
                resolved = filtered;
            }
        }
        if (resolved.size() == 1) {
            return CollectionsKt.single(resolved);
        }
        ArrayList<FileCandidate> preferred = filterCandidates(resolved);

        if (preferred.size() == 1) {
            return CollectionsKt.single(preferred);
        }
        // With a context dpi of 320, a density of 480 joins the first list and one of 240 is left
        // for the lower search; a density of exactly 320 counts as higher.
        int densityDpi = context.density.dpi;
        List<Density> higherDensities = new ArrayList<>();

        for (Density d : Density.ALL) {
            if (d.dpi >= densityDpi) {
                higherDensities.add(d);
            }
        }

        List<FileCandidate> matchingFile = List.of();

        // Densities are tried one at a time in DensityComparator(4) order, and the loop stops at
        // the first one whose match list is non-empty, leaving that list in matchingFile.
        for (Density density : CollectionJoiner.sortedBy(higherDensities, new DensityComparator(4))) {

            ArrayList<FileCandidate> densityMatches = new ArrayList<>();
            matchingFile = densityMatches;
            for (FileCandidate candidate : preferred) {
                candidate.getClass();
            }
            if (!densityMatches.isEmpty()) {
                break;
            }
        }

        // The lower search runs only when no density at or above the target produced a file, and
        // it never considers LDPI.
        if (matchingFile.isEmpty()) {
            List<Density> lowerDensities = new ArrayList<>();
            for (Density candidateDensity : CollectionJoiner.minus(Density.ALL, Density.LDPI)) {

                if (candidateDensity.dpi < densityDpi) {
                    lowerDensities.add(candidateDensity);
                }
            }
            List<Density> sortedLower = CollectionJoiner.sortedBy(lowerDensities, new DensityComparator(5));

            for (Density lowerDensity : sortedLower) {
                ArrayList<FileCandidate> lowerMatches = new ArrayList<>();
                matchingFile = lowerMatches;
                for (FileCandidate candidate : preferred) {
                    candidate.getClass();
                }
                if (!lowerMatches.isEmpty()) {
                    break;
                }
            }

            // When neither density search yields a file, every preferred candidate is taken as it
            // stands.
            if (matchingFile.isEmpty()) {
                List<FileCandidate> nodensity = new ArrayList<>();
                matchingFile = nodensity;

                for (FileCandidate f : preferred) {
                    f.getClass();
                    nodensity.add(f);
                }
                if (nodensity.isEmpty()) {
                    List<FileCandidate> remaining = new ArrayList<>();

                    for (FileCandidate y : preferred) {
                        y.getClass();
                    }
                    matchingFile = remaining;
                }
            }
        }

        // One file resolves the request; zero and several both end in IllegalStateException, and
        // in the several case the message lists the files.
        if (matchingFile.size() == 1) {
            return CollectionsKt.single(matchingFile);
        }
        boolean notFound = matchingFile.isEmpty();

        if (notFound) {
            throw new IllegalStateException(("Resource with ID='" + resource.id +  "' not found"));
        } else {
            throw new IllegalStateException(("Resource with ID='" + resource.id +  "' has more than one file: " + CollectionJoiner.join(matchingFile, (CharSequence) null, (CharSequence) null, (CharSequence) null, new CloseCallback(27),31)).toString());
        }
    }

    /**
     * Both are static final, so every caller shares these same instances for the life of the
     * class.
     */
    public static final ResolverCache DEFAULT_CACHE = new ResolverCache();
    public static final ResourceSorter DEFAULT_SORTER = new ResourceSorter(new SerializerSupplier(19));

}
