// Names a resource as R.<type>.<name> and prints its id.
// Run after the build: java -cp target/classes examples/ResourceId.java TYPE NAME
public class ResourceId {
    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: ResourceId TYPE NAME");
            System.exit(1);
            return;
        }
        String type = args[0];
        String name = args[1];
        int id;
        try {
            // The "R$" joins the nested class's binary name, so TYPE layout loads R$layout;
            // getInt(null) reads the static field.
            id = Class.forName("com.netease.mpay.R$" + type).getField(name).getInt(null);
        } catch (ClassNotFoundException e) {
            System.err.println("no resource type " + type);
            System.exit(1);
            // Each return after exit never runs, but it keeps id definitely assigned for the print
            // below.
            return;
        } catch (NoSuchFieldException e) {
            System.err.println("no resource " + type + "." + name);
            System.exit(1);
            return;
        }
        // Pads to eight hex digits, so an id of 255 prints as 0x000000ff.
        System.out.println(String.format("0x%08x", id));
    }
}
