/*
 * Rewrites compiled classes in place so that references to old Android support-library types point
 * at their androidx equivalents. main walks the directory given as the first argument and collects
 * every .class file. For each file, a cheap byte scan checks whether any mapped name occurs; files
 * with no match are skipped and left untouched. Matching files are run through ASM's ClassRemapper
 * using the anonymous Remapper, which maps a name by its outer class only. The result overwrites
 * the original file.
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Build step (run by android-res.sh on the unpacked AAR classes): rewrites the android.support
 * classes that grantor 2.5 and SwipeLayout 1.2.0 were compiled against to their androidx names,
 * as Gradle's Jetifier does. Only the classes those two libraries use are mapped.
 * Usage: java -cp asm.jar:asm-commons.jar Jetify.java <classes dir>
 */
public class Jetify {
    /**
     * Map.of takes at most ten key/value pairs, and this map already has ten, so adding another
     * mapping means switching to Map.ofEntries. Map.of also throws on a duplicate key.
     */
    static final Map<String, String> MAP = Map.of(
            "android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat",
            "android/support/v4/content/PermissionChecker", "androidx/core/content/PermissionChecker",
            "android/support/v4/view/GravityCompat", "androidx/core/view/GravityCompat",
            "android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat",
            "android/support/v4/widget/ViewDragHelper", "androidx/customview/widget/ViewDragHelper",
            "android/support/v4/widget/CursorAdapter", "androidx/cursoradapter/widget/CursorAdapter",
            "android/support/v4/widget/SimpleCursorAdapter", "androidx/cursoradapter/widget/SimpleCursorAdapter",
            "android/support/v7/app/AlertDialog", "androidx/appcompat/app/AlertDialog",
            "android/support/v7/app/AppCompatActivity", "androidx/appcompat/app/AppCompatActivity",
            "android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // The lookup uses the outer-class part only, so nested classes follow their outer
                // class. For example, android/support/v7/widget/RecyclerView$ViewHolder looks up
                // android/support/v7/widget/RecyclerView, becomes
                // androidx/recyclerview/widget/RecyclerView, and then gets $ViewHolder appended
                // back.
                int inner = name.indexOf('$');
                String to = MAP.get(inner < 0 ? name : name.substring(0, inner));
                // Names not in MAP are returned unchanged, so every other reference survives as
                // is.
                return to == null ? name : inner < 0 ? to : to + name.substring(inner);
            }
        };
        List<Path> classes;
        // A missing argument throws ArrayIndexOutOfBoundsException. The try-with-resources closes
        // the directory stream, and the paths are collected before any file is rewritten.
        try (Stream<Path> files = Files.walk(Paths.get(args[0]))) {
            classes = files.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path p : classes) {
            byte[] b = Files.readAllBytes(p);
            // ISO-8859-1 maps each byte to exactly one char, so the ASCII internal names stored in
            // the constant pool can be found with contains.
            String text = new String(b, StandardCharsets.ISO_8859_1);
            if (MAP.keySet().stream().noneMatch(text::contains)) {
                continue;
            }
            // With flags 0, ASM keeps the class's existing max stack/locals and stack map frames.
            // A pure rename leaves them valid, and nothing has to be recomputed.
            ClassWriter w = new ClassWriter(0);
            new ClassReader(b).accept(new ClassRemapper(w, remapper), 0);
            Files.write(p, w.toByteArray());
        }
    }
}
