#!/usr/bin/env python3
"""Recomputes the pom's list of sources that don't compile yet: compiles everything with javac,
leaves out each file that has an error, and repeats until the rest compiles. Needs a prior
`mvn -q generate-sources` (R and the unpacked AARs) and `mvn -q dependency:build-classpath
-Dmdep.outputFile=target/cp.txt`. Prints the files left out."""
import re, subprocess, sys, os
roots = ['src/main/java', 'stubs/java', 'stubs/server/src', 'target/generated-sources/r']
pom = open('pom.xml').read()
kept = re.findall(r'<exclude>([^<]*)</exclude>', pom[pom.index('<!-- kept out on purpose'):pom.index('<!-- files that do not compile yet')])
files = sorted(os.path.join(d, f) for r in roots if os.path.isdir(r) for d, _, fs in os.walk(r) for f in fs if f.endswith('.java'))
import glob
cp = ':'.join([open('target/cp.txt').read().strip()] + glob.glob('target/aar/*/classes.jar'))
out = 'target/excludes-check'
excluded = set()
files = [f for f in files if not any(f == 'src/main/java/' + k for k in kept)]
while True:
    todo = [f for f in files if f not in excluded]
    subprocess.run(['rm', '-rf', out]); os.makedirs(out)
    open(out + '/files', 'w').write('\n'.join(todo))
    p = subprocess.run(['javac', '-proc:none', '-nowarn', '-encoding', 'UTF-8', '-Xmaxerrs', '100000', '-XDshould-stop.ifError=FLOW',
                        '-d', out, '-cp', cp, '@' + out + '/files'], capture_output=True, text=True)
    bad = {os.path.normpath(m) for m in re.findall(r'^(\S+\.java):\d+: error', p.stderr, re.M)}
    if not bad:
        break
    if not bad - excluded:
        sys.exit(p.stderr[-3000:])
    excluded |= bad
for f in excluded:
    if not f.startswith('src/main/java/'):
        print('stand-in or server file does not compile: ' + f, file=sys.stderr)
rel = sorted(f[len('src/main/java/'):] for f in excluded if f.startswith('src/main/java/'))
start = pom.index('<!-- files that do not compile yet (see README) -->')
end = pom.index('</excludes>', start)
body = ''.join('            <exclude>%s</exclude>\n' % f for f in rel)
pom = pom[:start] + '<!-- files that do not compile yet (see README) -->\n' + body + '          ' + pom[end:]
open('pom.xml', 'w').write(pom)
print('%d of %d files left out' % (len(rel), len([f for f in files if f.startswith('src/main/java/')])))
