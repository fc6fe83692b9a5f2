/*
 * Prepares Android resources and library classes for a plain Maven build, in two stages within one
 * main run. Each AAR is unpacked into its own directory. Its jars are merged into the classes
 * directory, with support-library names in class files rewritten to AndroidX by the byte-level
 * jetify. Each AAR's manifest package and res directory are collected and its XML is rewritten by
 * sanitize. The collected packages and res directories then become one aapt command, which writes
 * R.java sources and the resource APK; any aapt failure stops the build through run.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Runs as a Java 11+ single-file program from Maven (exec-maven-plugin, generate-sources):
 *   1. unpacks every *.aar of aarFiles= into aars=/NAME/, puts its classes.jar and libs/*.jar
 *      into classes= (target/classes: on the compile AND test class path),
 *   2. runs aapt (v1) over the app's res + every AAR's res: R.java for the app package and,
 *      with --extra-packages, for every AAR's package; and a resource APK for Robolectric.
 * Arguments are key=value; see pom.xml.
 */
public class AndroidRes {
  public static void main(String[] argv) throws Exception {
    Map<String, String> a = new HashMap<>();
    // Each argument is split at its first '=', so values may themselves contain '='. An argument
    // without '=' throws StringIndexOutOfBoundsException, and a repeated key keeps its last value.
    for (String s : argv) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
    Path aarFiles = Paths.get(a.get("aarFiles")), aars = Paths.get(a.get("aars"));
    Path classes = Paths.get(a.get("classes")), gen = Paths.get(a.get("gen"));
    // Creating aarFiles up front lets Files.list below succeed, and simply find nothing, when no
    // AAR has been fetched.
    Files.createDirectories(aarFiles); Files.createDirectories(classes);

    // 1. unpack AARs
    List<String> resArgs = new ArrayList<>(), pkgs = new ArrayList<>();
    List<Path> aarList;
    try (Stream<Path> s = Files.list(aarFiles)) {
      // Sorting fixes the order of the AARs' -S arguments, and so the overlay order among them,
      // from run to run.
      aarList = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    for (Path aar : aarList) {
      Path dir = aars.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
      // An AAR is unpacked again only when its manifest is missing or the AAR is newer than that
      // manifest. The manifest's time is the time it was extracted, so an unchanged AAR is skipped
      // on later builds.
      if (!Files.exists(dir.resolve("AndroidManifest.xml"))
          || Files.getLastModifiedTime(aar).compareTo(Files.getLastModifiedTime(dir.resolve("AndroidManifest.xml"))) > 0) {
        unzip(aar, dir, n -> true);
        // classes.jar is merged first and the libs jars after it, so a class present in both ends
        // up as the libs copy, because each write replaces the file.
        List<Path> jars = new ArrayList<>(List.of(dir.resolve("classes.jar")));
        if (Files.isDirectory(dir.resolve("libs")))
          try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
        for (Path jar : jars)
          if (Files.exists(jar))
            unzip(jar, classes, n -> !n.endsWith("module-info.class") && !n.matches("META-INF/[^/]+\\.(MF|SF|RSA|DSA)"));
      }
      // The manifest is read on every run, including runs that skip unpacking, so pkgs is complete
      // on incremental builds. Only the first package attribute counts, and a manifest without one
      // adds no package.
      Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
      if (m.find() && !pkgs.contains(m.group(1))) pkgs.add(m.group(1));
      Path res = dir.resolve("res");
      // A res directory that is missing or empty is not handed to aapt.
      if (Files.isDirectory(res) && Files.list(res).findAny().isPresent()) { resArgs.add("-S"); resArgs.add(res.toString()); }
      // sanitize runs on every build, but its rewrites no longer match once applied, so later runs
      // find nothing to change and write nothing.
      if (Files.isDirectory(res)) sanitize(res);
    }

    // the library R names that the app's code uses as its own R get the app's resources too
    if (a.containsKey("extraPackages")) for (String x : a.get("extraPackages").split(":")) if (!pkgs.contains(x)) pkgs.add(x);

    // 2. aapt
    Files.createDirectories(gen); Files.createDirectories(Paths.get(a.get("apk")).getParent());
    // -m places R.java under a package directory tree below the -J directory, and -f lets aapt
    // overwrite the output of earlier runs. --auto-add-overlay accepts resources that exist only
    // in an AAR overlay rather than rejecting them.
    List<String> cmd = new ArrayList<>(List.of(a.get("aapt"), "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", a.get("manifest"), "-I", a.get("framework"),
        "-J", gen.toString(), "-F", a.get("apk")));
    if (Files.isDirectory(Paths.get(a.get("res")))) { cmd.add("-S"); cmd.add(a.get("res")); } // app res first: wins
    cmd.addAll(resArgs);
    if (Files.isDirectory(Paths.get(a.get("assets")))) { cmd.add("-A"); cmd.add(a.get("assets")); }
    // --extra-packages makes aapt write one more R class per listed package, with the same ids as
    // the app's own R.
    if (!pkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", pkgs)); }
    // run throws on a nonzero exit code, so a failed aapt call fails the Maven build.
    run(Paths.get("."), cmd.toArray(new String[0]));
    // The +1 counts the app's own package: for example, three AARs with distinct packages and no
    // extraPackages print "R for 4 packages".
    System.out.println("[AndroidRes] " + aarList.size() + " AARs, R for " + (pkgs.size() + 1) + " packages, apk " + a.get("apk"));
  }

  /** aapt2-isms that aapt v1 rejects, rewritten to their aapt v1 equivalents. */
  static void sanitize(Path res) throws IOException {
    List<Path> xmls;
    // Every XML path is collected before any file is rewritten, so the writes never happen while
    // the directory walk is still open.
    try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    for (Path x : xmls) {
      // Files in values* directories get the two values rewrites, and all other XML files get the
      // @id rewrite. For example, <id name="x"/> becomes <item type="id" name="x"/>, and
      // android:id="@id/y" becomes "@+id/y". Both kinds then pass through jetify with '.', so a
      // tag like android.support.v7.widget.Toolbar becomes androidx.appcompat.widget.Toolbar.
      String t = Files.readString(x), u = jetify(x.getParent().getFileName().toString().startsWith("values")
          ? t.replaceAll("<id name=(\"[^\"]+\")\\s*/>", "<item type=\"id\" name=$1/>")            // <id name=x/>
             .replaceAll("<attr format=\"[^\"]*\" name=(\"android:[^\"]+\")", "<attr name=$1") // re-typed android: attr
          : t.replace("=\"@id/", "=\"@+id/"), '.');                                              // forward @id refs
      // A file is written only when its text changed, which leaves untouched files with their
      // original times.
      if (!u.equals(t)) Files.writeString(x, u);
    }
  }

  /** A small Jetifier: support-library names -> AndroidX (first matching prefix wins). Extend as needed. */
  static final String[][] JETIFY = {
      {"android/support/annotation/", "androidx/annotation/"},
      {"android/support/v4/app/DialogFragment", "androidx/fragment/app/DialogFragment"},
      {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},   // Fragment, FragmentActivity, ...Manager
      {"android/support/v4/app/", "androidx/core/app/"},
      {"android/support/v4/content/", "androidx/core/content/"},
      {"android/support/v4/graphics/", "androidx/core/graphics/"},
      {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
      {"android/support/v4/view/", "androidx/core/view/"},
      {"android/support/v4/util/SimpleArrayMap", "androidx/collection/SimpleArrayMap"},
      {"android/support/v4/util/ArrayMap", "androidx/collection/ArrayMap"},
      {"android/support/v4/util/", "androidx/core/util/"},
      {"android/support/v7/app/", "androidx/appcompat/app/"},
      {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
      {"android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager"},
      {"android/support/v7/widget/GridLayoutManager", "androidx/recyclerview/widget/GridLayoutManager"},
      {"android/support/v7/widget/", "androidx/appcompat/widget/"},
      {"android/support/v7/content/res/", "androidx/appcompat/content/res/"},
      {"android/support/v7/graphics/drawable/", "androidx/appcompat/graphics/drawable/"},
  };

  /**
   * Maps support-library names to AndroidX names using sep as the separator: '/' for class-file
   * names and '.' for XML. JETIFY's entries are written with '/' and converted to sep at each use.
   */
  static String jetify(String s, char sep) {
    // Most strings contain no support name, and this early check returns them unchanged without
    // building a copy.
    if (s.indexOf("android" + sep + "support" + sep) < 0) return s;
    StringBuilder out = new StringBuilder();
    outer:
    for (int i = 0; i < s.length(); ) {
      for (String[] m : JETIFY) {
        String from = m[0].replace('/', sep);
        if (s.startsWith(from, i)) { out.append(m[1].replace('/', sep)); i += from.length(); continue outer; }
      }
      // No prefix matches at this position, so a single character is copied and the scan moves on
      // by one.
      out.append(s.charAt(i++));
    }
    return out.toString();
  }

  /** Rewrites the CONSTANT_Utf8 entries of a class file; the rest of the file is copied as is. */
  static byte[] jetify(byte[] c) throws IOException {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
    ByteArrayOutputStream bo = new ByteArrayOutputStream(c.length + 256);
    DataOutputStream out = new DataOutputStream(bo);
    out.writeInt(in.readInt()); out.writeInt(in.readInt());                 // magic, version
    // The constant pool count is one more than the number of entries, because entries are numbered
    // from 1; that is why the loop starts at 1.
    int n = in.readUnsignedShort(); out.writeShort(n);
    for (int i = 1; i < n; i++) {
      int tag = in.readUnsignedByte(); out.writeByte(tag);
      int len;
      switch (tag) {
        // readUTF and writeUTF both use the length-prefixed modified UTF-8 of class files. The
        // length prefix is therefore recomputed when the replacement changes the string's length.
        case 1: out.writeUTF(jetify(in.readUTF(), '/')); continue;
        // A long or double takes two pool indexes, so i is advanced an extra step to keep the
        // count right.
        case 5: case 6: i++; len = 8; break;                                 // long, double: two slots
        case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: len = 4; break;
        case 15: len = 3; break;
        case 7: case 8: case 16: case 19: case 20: len = 2; break;
        // An unknown tag means the size of the rest of the pool is unknown, so the class is
        // rejected rather than copied wrongly.
        default: throw new IOException("constant pool tag " + tag);
      }
      byte[] b = new byte[len]; in.readFully(b); out.write(b);
    }
    // Everything after the pool refers to pool entries by index and not by byte offset, so it can
    // be copied unchanged even when Utf8 entries change length.
    in.transferTo(out);
    return bo.toByteArray();
  }

  interface NameFilter { boolean ok(String name); }

  static void unzip(Path zip, Path dest, NameFilter f) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        // Entries whose normalized path falls outside dest, such as ../a, are skipped, as are
        // names the filter rejects.
        Path out = dest.resolve(e.getName()).normalize();
        if (!out.startsWith(dest) || !f.ok(e.getName())) continue;
        // Directory entries only create directories; parent directories of file entries are
        // created next, because archives need not list them.
        if (e.isDirectory()) { Files.createDirectories(out); continue; }
        Files.createDirectories(out.getParent());
        // readAllBytes reads only the current entry, because ZipInputStream ends the stream at the
        // entry's end.
        byte[] b = in.readAllBytes();
        // ISO-8859-1 maps each byte to exactly one char, so this search for the byte sequence is
        // exact and cheap. Only class files that contain a support name are parsed and rewritten.
        if (e.getName().endsWith(".class") && new String(b, "ISO-8859-1").contains("android/support/")) b = jetify(b);
        Files.write(out, b);
      }
    }
  }

  static void run(Path dir, String... cmd) throws Exception {
    // inheritIO sends the tool's output to the Maven log. A nonzero exit becomes a
    // RuntimeException that names the command line.
    Process p = new ProcessBuilder(cmd).directory(dir.toFile()).inheritIO().start();
    if (p.waitFor() != 0) throw new RuntimeException("failed (" + p.exitValue() + "): " + String.join(" ", cmd));
  }
}
