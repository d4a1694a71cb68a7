// Build step run by the pom (generate-sources): brings the AAR dependencies into a plain Maven build.
// 1. unzips every AAR listed in aars.txt (jetifying the ones named in jetify= first),
// 2. copies their classes (classes.jar, libs/*.jar) into target/classes, leaving out R classes,
// 3. rewrites aapt2-only syntax in their res/ so that Debian's aapt (v1) accepts it,
// 4. runs aapt over the app's res and assets with every AAR's res: R.java for the app and resources.ap_,
// 5. writes a small R class for each AAR package from its R.txt, with the values of the app's R.
// Usage: java -cp <jetifier jars> AarPrep.java aars=F out=DIR manifest=F res=DIR assets=DIR framework=APK jetify=a,b
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Holds the key=value command-line arguments that every later step reads, such as out, aars,
 * manifest, res, assets, framework and jetify.
 */
public class AarPrep {
    static Map<String, String> arg = new HashMap<>();

    public static void main(String[] args) throws Exception {
        // Splits at the first '=', so a value may itself hold '=' (for example "jetify=a,b" gives
        // key jetify and value "a,b"). A repeated key keeps its last value. An argument with no
        // '=' throws StringIndexOutOfBoundsException.
        for (String a : args) { int i = a.indexOf('='); arg.put(a.substring(0, i), a.substring(i + 1)); }
        Path out = Paths.get(arg.get("out"));
        Path aarDir = out.resolve("aar"), classes = out.resolve("classes"), gen = out.resolve("generated-sources/r");
        // The unpacked AARs and generated R sources are rebuilt from scratch on every run, so
        // nothing from an earlier run lingers. The classes directory is not cleared; files already
        // in it are overwritten when copied again.
        deleteTree(aarDir); deleteTree(gen);
        Files.createDirectories(aarDir); Files.createDirectories(classes); Files.createDirectories(gen);
        // With no jetify argument, "".split(",") gives one empty string, which is why the match
        // below ignores empty entries.
        List<String> jetify = Arrays.asList(arg.getOrDefault("jetify", "").split(","));
        // Reads one line of AAR paths joined by the platform path separator, trimmed to drop the
        // trailing newline.
        String cp = new String(Files.readAllBytes(Paths.get(arg.get("aars"))), StandardCharsets.UTF_8).trim();
        List<Path> resDirs = new ArrayList<>();
        // LinkedHashMap keeps the AARs in list order, keyed by each AAR's R.txt path.
        Map<Path, String> rtxtPackages = new LinkedHashMap<>();
        int n = 0;
        for (String s : cp.split(File.pathSeparator)) {
            // Empty pieces come from leading, trailing or doubled separators.
            if (s.isEmpty()) continue;
            Path aar = Paths.get(s);
            String base = aar.getFileName().toString().replaceAll("\\.aar$", "");
            // Matching is by prefix on the base name, so an entry "foo" matches "foo-1.2". A match
            // is rewritten to out/jetified/<base>.aar, and that copy is unpacked in place of the
            // original.
            if (jetify.stream().anyMatch(j -> !j.isEmpty() && base.startsWith(j))) aar = jetify(aar, out.resolve("jetified/" + base + ".aar"));
            // The zero-padded index keeps folders unique when two AARs share a base name and lists
            // them in path order; the third AAR "core-1.0" becomes "02-core-1.0".
            Path dir = aarDir.resolve(String.format("%02d-%s", n++, base));
            unzip(aar, dir);
            Path cj = dir.resolve("classes.jar");
            // Classes from later AARs overwrite same-named classes copied from earlier ones.
            if (Files.exists(cj)) copyClasses(cj, classes);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) try (Stream<Path> l = Files.list(libs)) {
                // Files.list is not recursive, so only jars directly inside libs/ are copied.
                for (Path j : l.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) copyClasses(j, classes);
            }
            Path res = dir.resolve("res");
            // A res tree holding only empty folders is skipped. Sanitizing comes before the folder
            // is added, so aapt only sees the rewritten XML.
            if (Files.isDirectory(res) && hasFiles(res)) { sanitize(res); resDirs.add(res); }
            Path rtxt = dir.resolve("R.txt");
            // An empty R.txt is skipped. The package can be null when the manifest or its package
            // attribute is absent; such entries are dropped when the library R classes are built.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) rtxtPackages.put(rtxt, manifestPackage(dir.resolve("AndroidManifest.xml")));
        }
        // aapt: the app's res first, then the AARs' res as overlays in Maven's resolution order
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", arg.get("manifest"), "-I", arg.get("framework")));
        Path appRes = Paths.get(arg.get("res"));
        // The app's res folder is optional, but when present it comes before every AAR folder.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = Paths.get(arg.get("assets"));
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // -J writes R.java into package folders under gen, and -F writes the packaged resources to
        // resources.ap_.
        cmd.addAll(Arrays.asList("-J", gen.toString(), "-F", out.resolve("resources.ap_").toString()));
        // Saved as one space-joined line, so the exact aapt call can be seen after the build.
        Files.write(aarDir.resolve("aapt-command.txt"), String.join(" ", cmd).getBytes(StandardCharsets.UTF_8));
        // inheritIO sends aapt's output and errors straight to the build log.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit code makes the build step fail with status 1.
        if (p.waitFor() != 0) { System.err.println("aapt failed"); System.exit(1); }
        // library R classes from R.txt, with the final values of the app's R
        Path appR;
        // At this point gen holds only aapt's output, because it was cleared at the start and
        // library R files are written later, so the first R.java found is the app's.
        try (Stream<Path> w = Files.walk(gen)) { appR = w.filter(f -> f.getFileName().toString().equals("R.java")).findFirst().orElseThrow(() -> new IOException("no R.java")); }
        Map<String, String> decl = parseR(appR);
        String appPkg = manifestPackage(Paths.get(arg.get("manifest")));
        List<String> missing = new ArrayList<>();
        // Nested TreeMaps (package, then type, then name, then declaration) sort everything, so
        // the generated sources come out the same on every run.
        Map<String, TreeMap<String, TreeMap<String, String>>> byPkg = new TreeMap<>();
        for (Map.Entry<Path, String> e : rtxtPackages.entrySet()) {
            String pkg = e.getValue();
            // A library with the app's own package is skipped, because its R.java path would be
            // the app's R.java and would overwrite it.
            if (pkg == null || pkg.equals(appPkg)) continue;
            // Several AARs with the same package merge into one R class.
            TreeMap<String, TreeMap<String, String>> types = byPkg.computeIfAbsent(pkg, k -> new TreeMap<>());
            for (String line : Files.readAllLines(e.getKey(), StandardCharsets.UTF_8)) {
                // An R.txt line reads "int string app_name 0x7f0a0001" or "int[] styleable Foo {
                // ... }". f[1] is the type and f[2] the name; the value in R.txt is ignored in
                // favour of the app's.
                String[] f = line.trim().split("\\s+");
                // Blank or short lines are skipped.
                if (f.length < 3) continue;
                String type = f[1], name = f[2], key = type + "/" + name;
                // A repeated name in the same package keeps a single entry. Each symbol the app's
                // R lacks is listed as "pkg type/name".
                if (decl.containsKey(key)) types.computeIfAbsent(type, k -> new TreeMap<>()).put(name, decl.get(key));
                else missing.add(pkg + " " + key);
            }
        }
        for (Map.Entry<String, TreeMap<String, TreeMap<String, String>>> e : byPkg.entrySet()) {
            StringBuilder sb = new StringBuilder("/* Written by build/AarPrep.java from the library's R.txt. */\npackage " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeMap<String, String>> t : e.getValue().entrySet()) {
                sb.append("    public static final class ").append(t.getKey()).append(" {\n");
                // Each value is a complete declaration taken from parseR, written in name order.
                for (String d : t.getValue().values()) sb.append("        ").append(d).append('\n');
                sb.append("    }\n");
            }
            sb.append("}\n");
            Path f = gen.resolve(e.getKey().replace('.', '/') + "/R.java");
            Files.createDirectories(f.getParent());
            Files.write(f, sb.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Written on every run; the file is empty when every symbol was found.
        Files.write(out.resolve("generated-sources/r-missing-symbols.txt"), missing, StandardCharsets.UTF_8);
        System.out.println("AarPrep: " + n + " AARs, " + resDirs.size() + " res folders, " + byPkg.size() + " library R classes");
    }

    /** Runs the served Jetifier (on the class path given to this program) over one AAR. */
    static Path jetify(Path in, Path outAar) throws Exception {
        // All Jetifier classes are reached by reflection, so this program compiles without them.
        // At run time they must be on the class path, or Class.forName throws
        // ClassNotFoundException.
        Files.createDirectories(outAar.getParent());
        Class<?> parser = Class.forName("com.android.tools.build.jetifier.core.config.ConfigParser");
        // Reads the static INSTANCE field and calls loadDefaultConfig on that object to get the
        // default configuration.
        Object config = parser.getMethod("loadDefaultConfig").invoke(parser.getField("INSTANCE").get(null));
        Class<?> proc = Class.forName("com.android.tools.build.jetifier.processor.Processor");
        Object companion = proc.getField("Companion").get(null);
        // Builds a processor from the config and the flag values given here.
        Object processor = companion.getClass().getMethod("createProcessor3", Class.forName("com.android.tools.build.jetifier.core.config.Config"),
                boolean.class, boolean.class, boolean.class, boolean.class, boolean.class, String.class)
                .invoke(companion, config, false, false, true, false, false, null);
        Class<?> mapping = Class.forName("com.android.tools.build.jetifier.processor.FileMapping");
        // A FileMapping pairs the input AAR with the output file that is written.
        Object m = mapping.getConstructor(File.class, File.class).newInstance(in.toFile(), outAar.toFile());
        proc.getMethod("transform2", Set.class, boolean.class, boolean.class).invoke(processor, Collections.singleton(m), true, false);
        return outAar;
    }

    /** Field declarations of the app's R.java, keyed "type/name". */
    static Map<String, String> parseR(Path r) throws IOException {
        // Block comments are removed first, so text inside them cannot match the class or field
        // patterns.
        String src = new String(Files.readAllBytes(r), StandardCharsets.UTF_8).replaceAll("(?s)/\\*.*?\\*/", "");
        Map<String, String> m = new HashMap<>();
        Matcher cls = Pattern.compile("public static final class (\\w+) \\{").matcher(src);
        List<int[]> starts = new ArrayList<>(); List<String> names = new ArrayList<>();
        // Records where each nested class body starts, along with its name.
        while (cls.find()) { starts.add(new int[]{cls.end()}); names.add(cls.group(1)); }
        // Matches int and int[] fields with or without final. The value runs up to the next ';',
        // so a multi-line array initialiser is taken whole.
        Pattern field = Pattern.compile("public static (final )?int(\\[\\])? (\\w+)\\s*=\\s*([^;]*);", Pattern.DOTALL);
        for (int i = 0; i < names.size(); i++) {
            // Class i's section ends where the next class header starts, or at the end of the
            // source. This relies on the R classes being nested only one level deep.
            int end = i + 1 < names.size() ? starts.get(i + 1)[0] : src.length();
            Matcher f = field.matcher(src.substring(starts.get(i)[0], end));
            while (f.find()) {
                boolean array = f.group(2) != null;
                // Whitespace is collapsed so that a multi-line array becomes one line.
                String value = f.group(4).replaceAll("\\s+", " ").trim();
                // Every field is rewritten as "public static final". For example, key
                // "string/app_name" maps to "public static final int app_name = 0x7f0a0001;".
                m.put(names.get(i) + "/" + f.group(3), "public static final int" + (array ? "[] " : " ") + f.group(3) + " = " + value + ";");
            }
        }
        return m;
    }

    /**
     * Returns the first package="..." value in the file, or null when the file is missing or has
     * no such attribute.
     */
    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
        return m.find() ? m.group(1) : null;
    }

    /** Rewrites what only aapt2 accepts in an AAR's res/, and declares every id its XML names. */
    static void sanitize(Path res) throws IOException {
        // A TreeSet removes duplicate ids and writes them in sorted order.
        Set<String> ids = new TreeSet<>();
        // Matches both @id/ and @+id/ references.
        Pattern idRef = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> w = Files.walk(res)) { files = w.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : files) {
            // A first pass collects macros from every file, so a file may use a macro defined in
            // another file. A later definition with the same name replaces an earlier one.
            Matcher mm = macro.matcher(read(f));
            while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
        }
        for (Path f : files) {
            // The original text is kept in o so that only changed files are written back.
            String s = read(f), o = s;
            Matcher im = idRef.matcher(s);
            while (im.find()) if (!im.group(1).contains(".")) ids.add(im.group(1));
            // These rewrites only apply in folders whose names start with "values".
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // A self-closing <id name="x"/> becomes <item type="id" name="x"/>; the next line
                // handles the empty open-close form the same way.
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Drops the format attribute from redeclared android: attrs, whether format comes
                // before or after name.
                s = s.replaceAll("(<attr name=\"android:\\w+\")\\s+format=\"[^\"]*\"", "$1").replaceAll("<attr format=\"[^\"]*\" (name=\"android:\\w+\")", "<attr $1");
                // A dimen holding a bare number or a percentage becomes a fraction item; <dimen
                // name="w">50%p</dimen> becomes <item type="dimen" format="fraction"
                // name="w">50%p</item>.
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%p?)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                // Macro definitions are removed, since their uses are replaced with the values
                // below.
                s = s.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
            }
            // Replaces a reference only when it is a full attribute value (followed by a quote) or
            // the whole text between tags.
            for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"").replace(">@macro/" + e.getKey() + "<", ">" + e.getValue() + "<");
            if (!s.equals(o)) Files.write(f, s.getBytes(StandardCharsets.UTF_8));
        }
        // The generated values/aarprep_ids.xml declares every id collected, one item line each.
        // The values folder is created if the AAR has none.
        if (!ids.isEmpty()) {
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
            Path v = res.resolve("values");
            Files.createDirectories(v);
            Files.write(v.resolve("aarprep_ids.xml"), sb.append("</resources>\n").toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    static String read(Path f) throws IOException { return new String(Files.readAllBytes(f), StandardCharsets.UTF_8); }

    static boolean hasFiles(Path dir) throws IOException {
        // True when a regular file exists at any depth below dir.
        try (Stream<Path> w = Files.walk(dir)) { return w.anyMatch(Files::isRegularFile); }
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Entries whose path resolves outside the target folder, such as "../x", are
                // skipped.
                Path t = dir.resolve(e.getName()).normalize();
                if (!t.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(t); continue; }
                // Parent folders are created here because a zip may have no separate directory
                // entries.
                Files.createDirectories(t.getParent());
                // Copies the current entry's bytes up to the end of that entry.
                Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void copyClasses(Path jar, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String name = e.getName();
                String simple = name.substring(name.lastIndexOf('/') + 1);
                // Directories, META-INF and every R.class or R$*.class in any package are skipped,
                // because library R classes are generated from the app's values.
                // "com/foo/R$string.class" is skipped, while "com/foo/Rx.class" and non-class
                // files are copied.
                if (e.isDirectory() || name.startsWith("META-INF/") || simple.equals("R.class") || simple.startsWith("R$")) continue;
                Path t = classes.resolve(name);
                Files.createDirectories(t.getParent());
                Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> w = Files.walk(p)) {
            // Reverse order puts children before their parents, so each folder is empty by the
            // time it is deleted.
            for (Path f : w.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
