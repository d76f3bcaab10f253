// The sources the app module compiles: every file of ../src/main/java and ../stubs, less the files and
// folders that ../build/excluded.txt names (one glob a line, relative to src/main/java; '#' starts a comment).
// They are copied to target/src, which both kotlinc and javac read.
import java.nio.file.*

def root = project.basedir.parentFile
def main = new File(root, 'src/main/java').toPath()
def stubs = new File(root, 'stubs').toPath()
def out = new File(project.build.directory, 'src')
def list = new File(project.basedir, 'excluded.txt')
def globs = list.exists() ? list.readLines().collect { it.replaceAll(/#.*/, '').trim() }.findAll { it } : []
def fs = FileSystems.default
def matchers = globs.collect { g -> fs.getPathMatcher('glob:' + (g.endsWith('/') ? g + '**' : g)) }
def excluded = { Path rel -> matchers.any { m -> m.matches(rel) } }

out.deleteDir(); out.mkdirs()
int kept = 0, left = 0
[[main, true], [stubs, false]].each { Path dir, boolean filter ->
  if (!Files.isDirectory(dir)) return
  Files.walk(dir).filter { Files.isRegularFile(it) && (it.toString().endsWith('.kt') || it.toString().endsWith('.java')) }.each { Path f ->
    def rel = dir.relativize(f)
    if (filter && excluded(rel)) { left++; return }
    def dest = out.toPath().resolve((filter ? 'main/' : 'stubs/') + rel.toString())
    Files.createDirectories(dest.parent)
    Files.copy(f, dest)
    kept++
  }
}
project.addCompileSourceRoot(out.path)
log.info("sources: ${kept} files to compile, ${left} left out by ${list.name}")

// Tests: every file of ../src/test/kotlin less what ../build/excluded-tests.txt names (tests of a chain
// that does not compile yet), copied to target/test-src.
def testList = new File(project.basedir, 'excluded-tests.txt')
def testGlobs = testList.exists() ? testList.readLines().collect { it.replaceAll(/#.*/, '').trim() }.findAll { it } : []
def testMatchers = testGlobs.collect { g -> fs.getPathMatcher('glob:' + g) }
def tests = new File(root, 'src/test/kotlin').toPath()
def testOut = new File(project.build.directory, 'test-src'); testOut.deleteDir(); testOut.mkdirs()
if (Files.isDirectory(tests)) Files.walk(tests).filter { Files.isRegularFile(it) }.each { Path f ->
  def rel = tests.relativize(f)
  if (testMatchers.any { it.matches(rel) }) return
  def dest = testOut.toPath().resolve(rel.toString()); Files.createDirectories(dest.parent); Files.copy(f, dest)
}
