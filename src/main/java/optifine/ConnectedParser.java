package optifine;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.biome.Biome;

/**
 * Parses values of properties files; the context names the kind of file in warnings.
 */
public class ConnectedParser
{
    private String context;

    public ConnectedParser(String context) {
        this.context = context;
    }

    // File name without its folder and extension
    public String parseName(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    // Folder of the path, without the trailing slash
    public String parseBasePath(String path) {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? "" : path.substring(0, slash);
    }

    // Numbers and ranges "a-b" separated by spaces or commas, every number of a range listed
    public int[] parseIntList(String str) {
        if (str == null) {
            return null;
        }
        List<Integer> list = new ArrayList<Integer>();
        for (String token : Config.tokenize(str, " ,")) {
            RangeInt range = this.parseRangeInt(token);
            if (range == null) {
                return null;
            }
            for (int i = range.getMin(); i <= range.getMax(); ++i) {
                list.add(i);
            }
        }
        int[] ints = new int[list.size()];
        for (int i = 0; i < ints.length; ++i) {
            ints[i] = list.get(i);
        }
        return ints;
    }

    public RangeListInt parseRangeListInt(String str) {
        if (str == null) {
            return null;
        }
        RangeListInt list = new RangeListInt();
        for (String token : Config.tokenize(str, " ,")) {
            RangeInt range = this.parseRangeInt(token);
            if (range == null) {
                return null;
            }
            list.addRange(range);
        }
        return list;
    }

    private RangeInt parseRangeInt(String str) {
        int dash = str.indexOf('-', 1);
        int min = Config.parseInt(dash < 0 ? str : str.substring(0, dash), -1);
        int max = dash < 0 ? min : Config.parseInt(str.substring(dash + 1), -1);
        if (min < 0 || max < 0) {
            Config.warn(this.context + ": invalid range: " + str);
            return null;
        }
        return new RangeInt(min, max);
    }

    // Biome names separated by spaces; unknown names are skipped with a warning
    public Biome[] parseBiomes(String str) {
        if (str == null) {
            return null;
        }
        List<Biome> list = new ArrayList<Biome>();
        for (String name : Config.tokenize(str, " ")) {
            Biome biome = Biome.REGISTRY.get(name);
            if (biome == null) {
                Config.warn(this.context + ": biome not found: " + name);
            }
            else {
                list.add(biome);
            }
        }
        return list.toArray(new Biome[list.size()]);
    }
}
