// The Android steps of the Maven build (run by gmavenplus at generate-sources):
// unpacks every AAR (classes onto the class path, res/assets/manifest into the merge),
// jetifies the support-library artifacts, merges the manifests, runs Debian's aapt,
// writes one R for every app package and each library's R, and Robolectric's test config.
import com.android.tools.build.jetifier.core.config.ConfigParser
import com.android.tools.build.jetifier.processor.FileMapping
import com.android.tools.build.jetifier.processor.Processor
import groovy.xml.XmlSlurper
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult

def ANDROID_NS = 'http://schemas.android.com/apk/res/android'
def TOOLS_NS = 'http://schemas.android.com/tools'
def APP_PACKAGES = ['base', 'main', 'home', 'course', 'exam', 'live', 'study', 'user', 'res']
        .collect { 'com.velmemex.' + it } + ['me.goldze.mvvmhabit']
def JETIFY = ['com.alibaba:arouter-api', 'com.afollestad.material-dialogs:core',
              'com.github.paolorotolo:appintro', 'com.alibaba:arouter-compiler']
def FRAMEWORK_RES = '/usr/share/android-framework-res/framework-res.apk'

File basedir = project.basedir
File target = new File(project.build.directory)
File work = new File(target, 'android')
File classesDir = new File(project.build.outputDirectory)
File testClassesDir = new File(project.build.testOutputDirectory)
File rDir = new File(target, 'generated-sources/r')
File assetsDir = new File(work, 'assets')
[work, classesDir, testClassesDir, rDir, assetsDir].each { it.mkdirs() }

if (!new File(FRAMEWORK_RES).isFile() || ['sh', '-c', 'command -v aapt'].execute().waitFor() != 0) {
    throw new IllegalStateException('aapt and android-framework-res are needed: apt-get install -y aapt android-framework-res')
}

def processor = null
def jetified = { File input, String name ->
    File output = new File(work, 'jetified/' + name)
    if (!output.isFile() || output.lastModified() < input.lastModified()) {
        if (processor == null) {
            processor = Processor.getField('Companion').get(null).createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                    false, false, true, false, false, null)
        }
        output.parentFile.mkdirs()
        processor.transform2([new FileMapping(input, output)] as Set, true, false)
    }
    output
}

def unzip = { File zip, File dest, boolean overwrite = true ->
    new java.util.zip.ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            File f = new File(dest, e.name)
            if (e.isDirectory()) { f.mkdirs(); return }
            if (!overwrite && f.exists()) return
            f.parentFile.mkdirs()
            f.withOutputStream { out -> out << z.getInputStream(e) }
        }
    }
}
def copyTree = { File from, File to ->
    from.eachFileRecurse { f ->
        if (f.isFile()) {
            File dest = new File(to, from.toPath().relativize(f.toPath()).toString())
            dest.parentFile.mkdirs()
            dest.bytes = f.bytes
        }
    }
}

// 1. AARs
def resDirs = []
def libraryManifests = []
def libraryRs = [:]   // package -> list of R.txt files
project.artifacts.findAll { it.type == 'aar' }.sort { it.artifactId }.each { a ->
    String key = a.groupId + ':' + a.artifactId
    File aar = JETIFY.contains(key) ? jetified(a.file, a.artifactId + '-' + a.version + '.aar') : a.file
    File dir = new File(work, 'aars/' + a.groupId + '-' + a.artifactId + '-' + a.version)
    File stamp = new File(dir, '.unpacked')
    if (!stamp.isFile() || stamp.lastModified() < aar.lastModified()) {
        dir.deleteDir()
        unzip(aar, dir)
        // aapt v1 wants ids in values as <item type="id" .../>
        File resRoot = new File(dir, 'res')
        if (resRoot.isDirectory()) resRoot.eachFileRecurse { f ->
            if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
                String t = f.getText('UTF-8')
                String u = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                if (t != u) f.setText(u, 'UTF-8')
            }
        }
        stamp.text = key
    }
    boolean test = a.scope == 'test'
    File classesOut = test ? testClassesDir : classesDir
    File classesJar = new File(dir, 'classes.jar')
    if (classesJar.isFile()) unzip(classesJar, classesOut, false)
    File libs = new File(dir, 'libs')
    if (libs.isDirectory()) libs.eachFileMatch(~/.*\.jar/) { unzip(it, classesOut, false) }
    if (test) return
    File res = new File(dir, 'res')
    if (res.isDirectory() && res.list().length > 0) resDirs << res
    File assets = new File(dir, 'assets')
    if (assets.isDirectory()) copyTree(assets, assetsDir)
    File manifest = new File(dir, 'AndroidManifest.xml')
    if (manifest.isFile()) {
        libraryManifests << manifest
        String pkg = new XmlSlurper().parse(manifest).@package.text()
        File rTxt = new File(dir, 'R.txt')
        if (pkg && rTxt.isFile() && rTxt.length() > 0 && !APP_PACKAGES.contains(pkg)) {
            libraryRs.get(pkg, []) << rTxt
        }
    }
}
File stubAssets = new File(basedir, 'src/main/assets')
if (stubAssets.isDirectory()) copyTree(stubAssets, assetsDir)

// 2. The annotation processor (ARouter's compiler, jetified) for maven-compiler-plugin
def processorPath = []
pluginArtifacts.each { a ->
    String key = a.groupId + ':' + a.artifactId
    if (key == 'com.alibaba:arouter-compiler') processorPath << jetified(a.file, a.artifactId + '-' + a.version + '.jar')
    else if (key in ['com.alibaba:arouter-annotation', 'com.alibaba:fastjson', 'com.squareup:javapoet',
                     'org.apache.commons:commons-lang3', 'org.apache.commons:commons-collections4']) processorPath << a.file
}
project.properties.setProperty('arouter.processorpath', processorPath.collect { it.absolutePath }.join(File.pathSeparator))

// 3. Manifest merge: the app's manifest plus each library's permissions and components
def dbf = DocumentBuilderFactory.newInstance()
dbf.namespaceAware = true
def appDoc = dbf.newDocumentBuilder().parse(new File(basedir, 'src/main/AndroidManifest.xml'))
def appRoot = appDoc.documentElement
String appPackage = appRoot.getAttribute('package')
def application = appRoot.getElementsByTagName('application').item(0)
def names = { node, tag ->
    def list = node.getElementsByTagName(tag)
    (0..<list.length).collect { list.item(it).getAttributeNS(ANDROID_NS, 'name') } as Set
}
def stripTools
stripTools = { el ->
    def attrs = el.attributes
    def remove = (0..<attrs.length).collect { attrs.item(it) }.findAll { it.namespaceURI == TOOLS_NS }
    remove.each { el.removeAttributeNode(it) }
    def kids = el.childNodes
    (0..<kids.length).collect { kids.item(it) }.findAll { it.nodeType == 1 }.each { stripTools(it) }
}
libraryManifests.each { File m ->
    def doc = dbf.newDocumentBuilder().parse(m)
    def root = doc.documentElement
    String libPackage = root.getAttribute('package')
    def children = root.childNodes
    (0..<children.length).collect { children.item(it) }.findAll { it.nodeType == 1 }.each { el ->
        if (el.tagName == 'uses-permission' && !names(appRoot, 'uses-permission').contains(el.getAttributeNS(ANDROID_NS, 'name'))) {
            def copy = appDoc.importNode(el, true)
            stripTools(copy)
            appRoot.insertBefore(copy, application)
        } else if (el.tagName == 'application') {
            def comps = el.childNodes
            (0..<comps.length).collect { comps.item(it) }.findAll { it.nodeType == 1 }.each { c ->
                if (c.getAttributeNS(TOOLS_NS, 'node') == 'remove') return
                String name = c.getAttributeNS(ANDROID_NS, 'name')
                if (name.startsWith('.')) name = libPackage + name
                if (names(application, c.tagName).contains(name)) return
                def copy = appDoc.importNode(c, true)
                copy.setAttributeNS(ANDROID_NS, 'android:name', name)
                stripTools(copy)
                application.appendChild(copy)
            }
        }
    }
}
File mergedManifest = new File(work, 'AndroidManifest.xml')
def writer = new StringWriter()
TransformerFactory.newInstance().newTransformer().transform(new DOMSource(appDoc), new StreamResult(writer))
mergedManifest.setText(writer.toString().replace('${applicationId}', appPackage), 'UTF-8')

// 4. aapt: resources apk, R for the app packages, text symbols for the libraries
File apk = new File(work, 'resources.apk')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch',
           '-M', mergedManifest.path, '-I', FRAMEWORK_RES,
           '-S', new File(basedir, 'src/main/res').path]
File stubRes = new File(basedir, 'stubs/res')
if (stubRes.isDirectory()) cmd += ['-S', stubRes.path]
resDirs.each { cmd += ['-S', it.path] }
cmd += ['-A', assetsDir.path, '-J', rDir.path, '-F', apk.path, '--output-text-symbols', work.path,
        '--extra-packages', APP_PACKAGES.join(':')]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessOutput(new StringBuffer(), err)
if (proc.waitFor() != 0) throw new IllegalStateException('aapt failed:\n' + err)

// 5. Library R classes, with the merged ids
def merged = [:]
new File(work, 'R.txt').eachLine { line ->
    def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m) merged[m[0][2] + '/' + m[0][3]] = [m[0][1], m[0][4]]
}
libraryRs.each { pkg, files ->
    def byType = new TreeMap<String, TreeMap<String, String>>()
    files.each { f ->
        f.eachLine { line ->
            def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) /
            if (!m) return
            def v = merged[m[0][2] + '/' + m[0][3]]
            if (v == null) return
            String decl = v[0] == 'int[]' ? "public static int[] ${m[0][3]} = ${v[1]};" : "public static int ${m[0][3]} = ${v[1]};"
            byType.get(m[0][2], new TreeMap<String, String>())[m[0][3]] = decl
        }
    }
    def sb = new StringBuilder("package ${pkg};\n\npublic final class R {\n")
    byType.each { type, decls ->
        sb << "  public static final class ${type} {\n"
        decls.values().each { sb << '    ' << it << '\n' }
        sb << '  }\n'
    }
    sb << '}\n'
    File out = new File(rDir, pkg.replace('.', '/') + '/R.java')
    out.parentFile.mkdirs()
    out.setText(sb.toString(), 'UTF-8')
}

// 6. Robolectric's test config
File config = new File(testClassesDir, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_merged_manifest=${mergedManifest.absolutePath}\n" +
        "android_resource_apk=${apk.absolutePath}\n" +
        "android_custom_package=${appPackage}\n"
log.info("android: ${resDirs.size()} library res dirs, ${libraryRs.size()} library R classes, resources at ${apk}")
