// Stand-in for Minecraft's MutableText (class_5250): a literal or translation key plus appended texts.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import standin.Lang;

/**
 * Carries no Style, unlike Minecraft's MutableText, whose copy keeps style as well as content and
 * siblings.
 */
public abstract class class_5250 implements Component {
    private final String key;
    private final String text;
    private final List<class_2561> siblings = new ArrayList<>();

    protected class_5250(String key, String text) {
        this.key = key;
        this.text = text;
    }

    public class_5250 method_27693(String text) {
        return method_10852(class_2561.method_43470(text));
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public class_5250 method_27661() {
        return copy();
    }

    @Override
    public MutableComponent copy() {
        MutableComponent copy = new MutableComponent(key, text);
        siblings.forEach(copy::method_10852);
        return copy;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(key == null ? text : Lang.get(key));
        for (class_2561 sibling : siblings) {
            out.append(sibling.getString());
        }
        return out.toString();
    }
}
