package optifine;

/**
 * Properties of one custom item texture; the comparator orders them by weight, folder and name.
 */
public class CustomItemProperties
{
    public String name = null;
    public String basePath = null;
    public int weight = 0;
}
