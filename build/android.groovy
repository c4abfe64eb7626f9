// Run by gmavenplus at generate-sources: what the Android Gradle plugin would do for this Maven build.
// 1. every AAR's classes.jar takes the AAR's place on the class path (for kotlinc, javac and Surefire);
// 2. target/build-src: src/main/java less the files that build/excluded.txt leaves out of the build;
// 3. build/resources.py links src/main/res with the libraries' resources (Debian's aapt2) into R classes;
// 4. gcc builds the native `secrets` stand-in (stubs/secrets) into target/native;
// 5. Robolectric's test_config.properties points at the linked resources.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.nio.file.*

def target = new File(project.build.directory)
def base = project.basedir
target.mkdirs()

def run(List<String> cmd, File dir) {
    def p = new ProcessBuilder(cmd.collect { it.toString() }).directory(dir).inheritIO().start()
    if (p.waitFor() != 0) throw new RuntimeException("failed: " + cmd.join(' '))
}

// 1. AARs
def aarDirs = []
def jarHandler = new DefaultArtifactHandler('aar')
jarHandler.extension = 'jar'; jarHandler.addedToClasspath = true; jarHandler.language = 'java'
def emptyJar = new File(target, 'aars/empty.jar')
if (!emptyJar.exists()) {
    emptyJar.parentFile.mkdirs()
    new java.util.zip.ZipOutputStream(new FileOutputStream(emptyJar)).withCloseable { it.putNextEntry(new java.util.zip.ZipEntry('META-INF/')); it.closeEntry() }
}
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aars/${a.groupId}/${a.artifactId}-${a.version}")
    def stamp = new File(dir, '.stamp')
    if (!stamp.exists() || stamp.lastModified() < a.file.lastModified()) {
        dir.deleteDir(); dir.mkdirs()
        run(['unzip', '-q', '-o', a.file.absolutePath, '-d', dir.absolutePath], target)
        def libs = new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: []
        def classes = new File(dir, 'classes.jar')
        if (libs) {
            def merged = new File(dir, 'classes-with-libs.jar')
            def tmp = new File(dir, 'merge'); tmp.mkdirs()
            ([classes] + libs).findAll { it.exists() }.each { run(['unzip', '-q', '-o', it.absolutePath, '-d', tmp.absolutePath], target) }
            run(['jar', 'cf', merged.absolutePath, '-C', tmp.absolutePath, '.'], target)
            tmp.deleteDir()
        }
        stamp.text = a.file.absolutePath
    }
    def jar = new File(dir, 'classes-with-libs.jar')
    if (!jar.exists()) jar = new File(dir, 'classes.jar')
    if (!jar.exists()) jar = emptyJar
    a.file = jar
    a.artifactHandler = jarHandler
    aarDirs << dir
}
new File(target, 'aar-dirs.txt').text = aarDirs.collect { it.absolutePath }.join('\n')
new File(target, 'classpath.txt').text = (project.artifacts.findAll { it.scope != 'test' }.collect { it.file.absolutePath }).join(':')
new File(target, 'test-classpath.txt').text = (project.artifacts.collect { it.file.absolutePath }).join(':')

// 2. sources
def excluded = new File(base, 'build/excluded.txt').readLines().collect { it.trim() }.findAll { it && !it.startsWith('#') }
def srcRoot = new File(base, 'src/main/java').toPath()
def buildSrc = new File(target, 'build-src')
buildSrc.deleteDir(); buildSrc.mkdirs()
def matchers = excluded.collect { FileSystems.default.getPathMatcher('glob:' + it) }
Files.walk(srcRoot).filter { Files.isRegularFile(it) }.each { p ->
    def rel = srcRoot.relativize(p)
    if (matchers.any { it.matches(rel) }) return
    def dst = buildSrc.toPath().resolve(rel.toString())
    Files.createDirectories(dst.parent)
    Files.createSymbolicLink(dst, p)
}

// stale classes of a former compile (a moved or changed declaration) must not be seen by this one:
// target/classes keeps only the R classes, which step 3 compiles only when resources change
def classesDir = new File(target, 'classes')
if (classesDir.exists()) {
    classesDir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!(f.name ==~ /R(\$.*)?\.class/)) f.delete()
    }
}

// 3. resources and R classes
run(['python3', new File(base, 'build/resources.py').absolutePath,
     '--project', base.absolutePath, '--target', target.absolutePath,
     '--aapt2', project.properties['android.aapt2'], '--framework', project.properties['android.frameworkRes'],
     '--min-sdk', project.properties['android.minSdk'], '--target-sdk', project.properties['android.targetSdk'],
     '--classpath', new File(target, 'classpath.txt').absolutePath] + aarDirs.collect { it.absolutePath }, base)

// 4. native secrets stand-in
def nativeDir = new File(target, 'native'); nativeDir.mkdirs()
def secretsSrc = new File(base, 'stubs/secrets/secrets.c')
def secretsLib = new File(nativeDir, 'libsecrets.so')
if (secretsSrc.exists() && (!secretsLib.exists() || secretsLib.lastModified() < secretsSrc.lastModified())) {
    def javaHome = System.getProperty('java.home')
    run(['gcc', '-shared', '-fPIC', '-O2', "-I${javaHome}/include", "-I${javaHome}/include/linux",
         '-o', secretsLib.absolutePath, secretsSrc.absolutePath], base)
}

// 5. Robolectric
def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${target}/res-build/AndroidManifest.xml
android_merged_assets=${base}/src/main/assets
android_resource_apk=${target}/resources.ap_
android_custom_package=com.rendalix
"""
