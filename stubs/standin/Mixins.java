// Stand-in for the Mixin library's transformer: copies the @Inject HEAD/TAIL handlers named by a mod's
// mixin configs into their target classes with ASM, as those classes are defined.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

final class Mixins implements Opcodes {
    private static final String CI = "org/spongepowered/asm/mixin/injection/callback/CallbackInfo";
    private static final String CIR = CI + "Returnable";
    private final ClassLoader classes;
    private final Map<String, List<String>> byTarget = new HashMap<>();

    Mixins(ClassLoader classes, boolean quilt) throws IOException {
        this.classes = classes;
        JsonObject meta = json(quilt ? "quilt.mod.json" : "fabric.mod.json", classes);
        for (JsonElement file : array(meta.get(quilt ? "mixin" : "mixins"))) {
            JsonObject config = json(file.getAsString(), classes);
            String pkg = config.get("package").getAsString().replace('.', '/') + "/";
            // Only the common "mixins" array of a config is read; the Mixin library also applies a
            // config's "client" and "server" arrays by side.
            for (JsonElement name : config.getAsJsonArray("mixins")) {
                ClassNode mixin = read(pkg + name.getAsString(), ClassReader.SKIP_CODE);
                AnnotationNode at = find("Lorg/spongepowered/asm/mixin/Mixin;", mixin.invisibleAnnotations,
                        mixin.visibleAnnotations);
                // Only class literals in @Mixin's value are used; the string "targets" attribute
                // that the Mixin library also accepts is ignored here.
                for (Object target : (List<?>) value(at, "value")) {
                    byTarget.computeIfAbsent(((Type) target).getInternalName(), k -> new ArrayList<>()).add(mixin.name);
                }
            }
        }
    }

    static JsonObject json(String name, ClassLoader loader) throws IOException {
        try (InputStream in = loader.getResourceAsStream(name)) {
            if (in == null) {
                throw new FileNotFoundException(name);
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    static JsonArray array(JsonElement element) {
        if (element == null || element.isJsonArray()) {
            return element == null ? new JsonArray() : element.getAsJsonArray();
        }
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    byte[] apply(String className, byte[] bytes, List<String> log) {
        List<String> mixins = byTarget.get(className.replace('.', '/'));
        if (mixins == null) {
            return bytes;
        }
        ClassNode target = new ClassNode();
        new ClassReader(bytes).accept(target, ClassReader.SKIP_FRAMES);
        List<MethodNode> added = new ArrayList<>();
        for (String name : mixins) {
            ClassNode mixin = read(name, ClassReader.SKIP_FRAMES);
            for (MethodNode handler : mixin.methods) {
                AnnotationNode inject = find("Lorg/spongepowered/asm/mixin/injection/Inject;",
                        handler.visibleAnnotations, handler.invisibleAnnotations);
                if (inject != null) {
                    added.add(copy(mixin, target, handler, "handler$" + added.size() + "$" + handler.name));
                    injectAll(target, handler, inject, mixin.name.substring(mixin.name.lastIndexOf('/') + 1), log);
                }
            }
        }
        target.methods.addAll(added);
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES) {
            @Override
            protected String getCommonSuperClass(String a, String b) {
                List<String> up = supers(a);
                for (String s : supers(b)) {
                    if (up.contains(s)) {
                        return s;
                    }
                }
                return "java/lang/Object";
            }
        };
        target.accept(writer);
        return writer.toByteArray();
    }

    private void injectAll(ClassNode target, MethodNode handler, AnnotationNode inject, String mixin, List<String> log) {
        String at = (String) value((AnnotationNode) ((List<?>) value(inject, "at")).get(0), "value");
        boolean cancellable = Boolean.TRUE.equals(value(inject, "cancellable"));
        int hits = 0;
        for (Object spec : (List<?>) value(inject, "method")) {
            String s = (String) spec;
            int paren = s.indexOf('(');
            for (MethodNode m : target.methods) {
                if (paren < 0 ? m.name.equals(s) : (m.name + m.desc).equals(s)) {
                    boolean tail = at.equals("TAIL");
                    if (!tail && !at.equals("HEAD") || tail && Type.getReturnType(m.desc) != Type.VOID_TYPE) {
                        throw new IllegalStateException("Unsupported injection point " + at + " in " + m.name + m.desc);
                    }
                    // The call goes before every RETURN, whereas the Mixin library's TAIL targets
                    // only the method's final RETURN.
                    if (tail) {
                        for (AbstractInsnNode i : m.instructions.toArray()) {
                            if (i.getOpcode() == RETURN) {
                                m.instructions.insertBefore(i, call(target, m, handler, cancellable));
                            }
                        }
                    } else {
                        m.instructions.insert(call(target, m, handler, cancellable));
                    }
                    log.add("[mixin] " + mixin + " -> " + target.name.replace('/', '.') + "." + m.name + " " + at);
                    hits++;
                }
            }
        }
        if (hits == 0) {
            throw new IllegalStateException(mixin + ": no target method " + value(inject, "method") + " in " + target.name);
        }
    }

    private static MethodNode copy(ClassNode mixin, ClassNode target, MethodNode handler, String name) {
        String from = "L" + mixin.name + ";";
        String to = "L" + target.name + ";";
        handler.name = name;
        handler.desc = handler.desc.replace(from, to);
        handler.access = handler.access & ~(ACC_PUBLIC | ACC_PROTECTED) | ACC_PRIVATE | ACC_SYNTHETIC;
        handler.localVariables = null;
        for (AbstractInsnNode i : handler.instructions) {
            if (i instanceof MethodInsnNode mi) {
                mi.owner = mi.owner.equals(mixin.name) ? target.name : mi.owner;
                mi.desc = mi.desc.replace(from, to);
            } else if (i instanceof FieldInsnNode fi) {
                fi.owner = fi.owner.equals(mixin.name) ? target.name : fi.owner;
                fi.desc = fi.desc.replace(from, to);
            } else if (i instanceof TypeInsnNode ti && ti.desc.equals(mixin.name)) {
                ti.desc = target.name;
            }
        }
        return handler;
    }

    private static InsnList call(ClassNode target, MethodNode m, MethodNode handler, boolean cancellable) {
        Type ret = Type.getReturnType(m.desc);
        String ci = ret == Type.VOID_TYPE ? CI : CIR;
        boolean isStatic = (m.access & ACC_STATIC) != 0;
        int slot = m.maxLocals++;
        InsnList code = new InsnList();
        code.add(new TypeInsnNode(NEW, ci));
        code.add(new InsnNode(DUP));
        code.add(new LdcInsnNode(m.name));
        code.add(new InsnNode(cancellable ? ICONST_1 : ICONST_0));
        code.add(new MethodInsnNode(INVOKESPECIAL, ci, "<init>", "(Ljava/lang/String;Z)V", false));
        code.add(new VarInsnNode(ASTORE, slot));
        if (!isStatic) {
            code.add(new VarInsnNode(ALOAD, 0));
        }
        // Target arguments are passed whenever the handler takes more than the callback; capturing
        // the target's locals, which the Mixin library supports, is not done here.
        if (Type.getArgumentTypes(handler.desc).length > 1) {
            int arg = isStatic ? 0 : 1;
            for (Type t : Type.getArgumentTypes(m.desc)) {
                code.add(new VarInsnNode(t.getOpcode(ILOAD), arg));
                arg += t.getSize();
            }
        }
        code.add(new VarInsnNode(ALOAD, slot));
        code.add(new MethodInsnNode(isStatic ? INVOKESTATIC : INVOKESPECIAL, target.name, handler.name, handler.desc,
                false));
        if (cancellable) {
            LabelNode go = new LabelNode();
            code.add(new VarInsnNode(ALOAD, slot));
            code.add(new MethodInsnNode(INVOKEVIRTUAL, ci, "isCancelled", "()Z", false));
            code.add(new JumpInsnNode(IFEQ, go));
            if (ret != Type.VOID_TYPE) {
                boolean object = ret.getSort() >= Type.ARRAY;
                String d = object ? "Ljava/lang/Object;" : ret.getDescriptor();
                code.add(new VarInsnNode(ALOAD, slot));
                code.add(new MethodInsnNode(INVOKEVIRTUAL, CIR, "getReturnValue" + (object ? "" : d), "()" + d, false));
                if (object) {
                    code.add(new TypeInsnNode(CHECKCAST, ret.getInternalName()));
                }
            }
            code.add(new InsnNode(ret.getOpcode(IRETURN)));
            code.add(go);
        }
        return code;
    }

    @SafeVarargs
    private static AnnotationNode find(String desc, List<AnnotationNode>... lists) {
        for (List<AnnotationNode> list : lists) {
            for (AnnotationNode a : list == null ? List.<AnnotationNode>of() : list) {
                if (a.desc.equals(desc)) {
                    return a;
                }
            }
        }
        return null;
    }

    private static Object value(AnnotationNode a, String key) {
        for (int i = 0; a != null && a.values != null && i < a.values.size(); i += 2) {
            if (a.values.get(i).equals(key)) {
                return a.values.get(i + 1);
            }
        }
        return null;
    }

    private List<String> supers(String name) {
        List<String> chain = new ArrayList<>();
        for (String n = name; n != null; n = new ClassReader(bytes(n)).getSuperName()) {
            chain.add(n);
        }
        return chain;
    }

    private ClassNode read(String name, int flags) {
        ClassNode node = new ClassNode();
        new ClassReader(bytes(name)).accept(node, flags);
        return node;
    }

    private byte[] bytes(String name) {
        try (InputStream in = classes.getResourceAsStream(name + ".class")) {
            if (in == null) {
                throw new FileNotFoundException(name + ".class");
            }
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
