// Android resources for a module, with Debian's aapt (v1) against the API 29 framework-res.apk:
//  1. make each AAR's res/ readable by aapt v1 (AGP writes <id name="x"/>, aapt v1 wants <item type="id" .../>);
//  2. build a tiny stand-in 'android' package holding the framework attributes newer than API 29 (ids read
//     from the android-all jar, e.g. android:lStar = 0x01010647, used by androidx.core), passed as a second -I;
//  3. aapt package: app res first, then every AAR's res (dependents first), --auto-add-overlay
//     -> target/resources.ap_ (binary manifest + resources.arsc + res/) and the app's R.java;
//  4. for every AAR's package a small R whose inner classes extend the app's (the JVM finds a static field
//     in a superclass), so library code's androidx.core.R$styleable.X etc. get the merged table's ids;
//     the same for the extra packages of the property aapt.extra.r.packages (comma separated; by default
//     the list below: other packages of the app's own code that import their own R);
//  5. com/android/tools/test_config.properties for Robolectric's binary resource mode.

def props = project.properties
def aapt = props['aapt.executable'] ?: 'aapt'
def frameworkRes = new File(props['android.framework.res'] ?: '/usr/share/android-framework-res/framework-res.apk')
def manifest = new File(project.basedir, '../src/main/AndroidManifest.xml')
def appRes = new File(project.basedir, '../src/main/res')
def work = new File(project.build.directory, 'aapt'); work.mkdirs()
def gen = new File(project.build.directory, 'generated-sources/aapt')
def apk = new File(project.build.directory, 'resources.ap_')
def aarDirs = props['aar.list'] ? new File(props['aar.list']).readLines().findAll { it }.collect { new File(it) } : []
def androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }?.file
def appPackage = (manifest.text =~ /package="([^"]+)"/)[0][1]
def extraRPackages = (props['aapt.extra.r.packages'] ?: 'app,com.lanbetec,com.prinolix.profile,com.applovin.sdk,io.intercom.android.sdk')
  .split(',')*.trim().findAll { it }

def run = { List cmd ->
  def p = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
  def out = p.inputStream.getText('UTF-8'); def rc = p.waitFor()
  // the stand-in package makes aapt warn once per lookup of a newer attribute: drop those lines
  out.readLines().findAll { it && !it.contains('ResourceType W') }.each { log.warn("aapt: $it") }
  if (rc != 0) throw new RuntimeException("aapt failed (${rc}): ${cmd.join(' ')}")
}

// 1. AAR res -> aapt v1 syntax (in place, once per unpacked AAR)
def libs = []   // [package, resDir]
aarDirs.each { File d ->
  def m = new File(d, 'AndroidManifest.xml'); if (!m.exists()) return
  def pkg = (m.text =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : null }
  def res = new File(d, 'res')
  def stamp = new File(d, '.aapt1')
  if (res.isDirectory() && !stamp.exists()) {
    // aapt2's <macro name="m">value</macro> (Material): drop the definitions and write each value where @macro/m stands
    def macros = [:]
    res.eachFileRecurse { f ->
      if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
        def t = f.getText('UTF-8')
        (t =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { macros[it[1]] = it[2].trim() }
        def u = t.replaceAll(/(?s)\s*<macro name="[^"]+">.*?<\/macro>/, '')
        if (u != t) f.setText(u, 'UTF-8')
      }
    }
    if (macros) res.eachFileRecurse { f ->
      if (!f.name.endsWith('.xml')) return
      def t = f.getText('UTF-8'), u = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros[n] ?: all }
      if (u != t) f.setText(u, 'UTF-8')
    }
    res.eachFileRecurse { f ->
      if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
        def t = f.getText('UTF-8'), u = t.replaceAll(/<id name="([^"]*)"\s*\/>/, '<item type="id" name="$1"/>')
        // a framework attribute given a format again inside a declare-styleable (ConstraintLayout): aapt v1 refuses it
        u = u.replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"\s*\/>/, '<attr name="$1"/>')
        // aapt2 accepts an attribute listed twice in one declare-styleable; aapt v1 does not
        u = u.replaceAll(/(?s)<declare-styleable[^>]*>.*?<\/declare-styleable>/) { String block ->
          def seen = [] as Set
          block.replaceAll(/(?s)\s*<attr name="([^"]+)"(\s*\/>|[^\/]*?>.*?<\/attr>)/) { all, n, rest -> seen.add(n) ? all : '' }
        }
        if (u != t) f.setText(u, 'UTF-8')
      }
    }
    stamp.text = 'ok'
  }
  libs << [pkg, res.isDirectory() ? res : null]
}

// 2. stand-in 'android' package with the framework attributes that API 29's framework-res lacks
def fake = new File(work, 'android-newer-attrs.apk')
if (!fake.exists() && androidAll) {
  def dump = new StringBuilder()
  def p = new ProcessBuilder(aapt, 'dump', 'resources', frameworkRes.path).redirectErrorStream(true).start()
  p.inputStream.eachLine { if (it.contains(' android:attr/')) dump.append(it).append('\n') }; p.waitFor()
  def known = (dump =~ /android:attr\/([A-Za-z0-9_]+)/).collect { it[1] } as Set
  def cl = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null)
  def newer = Class.forName('android.R$attr', false, cl).declaredFields.findAll {
    java.lang.reflect.Modifier.isStatic(it.modifiers) && it.type == int && !(it.name in known) &&
    (it.getInt(null) >>> 16) == 0x0101 }   // attrs staged into other type ids (0x01b7....) are left out
  def dir = new File(work, 'android-newer-attrs'); new File(dir, 'res/values').mkdirs()
  new File(dir, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
  new File(dir, 'res/values/attrs.xml').text = '<resources>\n' + newer.collect { f ->
    "  <attr name=\"${f.name}\"/>\n  <public type=\"attr\" name=\"${f.name}\" id=\"0x${Integer.toHexString(f.getInt(null))}\"/>\n" }.join('') + '</resources>\n'
  run([aapt, 'package', '-f', '-x', '-M', new File(dir, 'AndroidManifest.xml'), '-S', new File(dir, 'res'), '-F', fake])
  log.info("aapt: stand-in for ${newer.size()} framework attributes newer than API 29")
}

// 3. aapt package
gen.deleteDir(); gen.mkdirs()
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', frameworkRes] + (fake.exists() ? ['-I', fake] : []) +
          (appRes.isDirectory() ? ['-S', appRes] : []) +
          libs.findAll { it[1] }.collectMany { ['-S', it[1]] } +
          ['-J', gen, '-F', apk, '--output-text-symbols', work]
if (new File(project.basedir, '../src/main/assets').isDirectory()) cmd += ['-A', new File(project.basedir, '../src/main/assets')]
run(cmd)

// 4. the app's R with non-final inner classes, and one R per library package extending them
def appR = new File(gen, appPackage.replace('.', '/') + '/R.java')
appR.setText(appR.getText('UTF-8').replaceAll(/public static final class (\w+) \{/, 'public static class $1 {'), 'UTF-8')
def types = (appR.getText('UTF-8') =~ /public static class (\w+) \{/).collect { it[1] }
(libs.collect { it[0] } + extraRPackages).findAll { it && it != appPackage }.unique().each { pkg ->
  def f = new File(gen, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs()
  f.text = "package ${pkg};\n\npublic final class R {\n  private R() {}\n" +
    types.collect { "  public static final class ${it} extends ${appPackage}.R.${it} { private ${it}() {} }\n" }.join('') + "}\n"
}
project.addCompileSourceRoot(gen.path)

// 5. Robolectric (binary resources) finds this on the test class path
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties'); cfg.parentFile.mkdirs()
def merged = new File(work, 'AndroidManifest.xml'); merged.text = manifest.getText('UTF-8')
cfg.withWriter('ISO-8859-1') { w ->
  def pr = new Properties()
  pr['android_merged_manifest'] = merged.absolutePath
  pr['android_resource_apk'] = apk.absolutePath
  pr['android_custom_package'] = appPackage
  pr.store(w, 'written by build/aapt.groovy')
}
log.info("aapt: ${apk} (${libs.count { it[1] }} AAR res dirs), R for ${appPackage} + ${libs.collect { it[0] }.unique().size()} library packages + ${extraRPackages.size()} extra packages")
