/*
 * Compose's callbacks, split off ActionLambda (R8 had merged them there; kinds kept):
 * 2 the edit-command debug text of a failed text input batch, 4 runs a vector of
 * callbacks, 7 draws a block on the scope's canvas, 14 parses a vector drawable's XML,
 * 15 closes a text input session's connection and drops it.
 */
package unnamed;

import kotlinx.coroutines.JobKt;

import android.graphics.DashPathEffect;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance runs one behaviour, chosen by kind. The type of payload and of the argument to b
 * depend on kind, and the code casts them without checking.
 */
public final class ComposeActionLambda implements Function1 {
   public final int kind;
   public final Object payload;

   public ComposeActionLambda(int kind, Object payload) {
          this.kind = kind;
          this.payload = payload;
   }

   /**
    * The third argument is ignored, so this builds the same object as the two-argument
    * constructor.
    */
   public ComposeActionLambda(int kind, Object payload, Object unused) {
          this.kind = kind;
          this.payload = payload;
   }

   @Override
   public final Object invoke(Object value) {
         Object candidate = null;
         // Every throwable, including checked ones from the XML parser, is rethrown unchanged
         // through sneakyThrow.
         try {
                  done: {
                      Unit unit = Unit.INSTANCE;
                      switch (this.kind) {
                             case 2: {
                                    // The marker is chosen by reference identity with payload, not
                                    // equals. Both markers are three characters wide, so the lines
                                    // stay aligned.
                                    candidate = this.payload == value ? " > " : "   ";
                                    String content;
                                    if (value instanceof et0) {
                                        // The text's length is passed here rather than the text
                                        // itself.
                                        content = s20.h(((et0)value).a.S.length(), ((et0)value).b, "CommitTextCommand(text.length=", ", newCursorPosition=", ")");
                                    } else if (value instanceof pg6) {
                                        content = s20.h(((pg6)value).a.S.length(), ((pg6)value).b, "SetComposingTextCommand(text.length=", ", newCursorPosition=", ")");
                                    } else if (value instanceof og6) {
                                        content = ((og6)value).toString();
                                    } else if (value instanceof td1) {
                                        content = ((td1)value).toString();
                                    } else if (value instanceof ud1) {
                                        content = ((ud1)value).toString();
                                    } else if (value instanceof qg6) {
                                        content = ((qg6)value).toString();
                                    } else if (value instanceof rv1) {
                                        content = "FinishComposingTextCommand()";
                                    } else if (value instanceof sd1) {
                                        content = "DeleteAllCommand()";
                                    } else {
                                        // A value that matches none of the listed types must still
                                        // be an am1, or the cast throws. A class with no name,
                                        // such as an anonymous one, gets a placeholder.
                                        String name = f36.a(((am1)value).getClass()).d();
                                        String className = name == null ? "{anonymous EditCommand}" : name;
                                        content = "Unknown EditCommand: " + className;
                                    }

                                    candidate = (String)candidate + content;
                                    break done;
                             }
                             case 4: {
                                    mn4 vector = (mn4)this.payload;
                                    Object[] items = vector.R;
                                    int size = vector.T;

                                    // Only the first T slots of the backing array are live. Slots
                                    // past T are never visited.
                                    for(int index = 0; index < size; ++index) {
                                       ((of4)items[index]).d();
                                    }

                                    candidate = unit;
                                    break done;
                             }
                             case 7: {
                                    gj1 scope = (gj1)value;
                                    h60 canvas = scope.j0().G();
                                    Function2 block = ((f72)this.payload).U;
                                    // If no block is set, nothing is drawn, and the call still
                                    // returns unit.
                                    if (block != null) {
                                       block.invoke(canvas, (c72)scope.j0().T);
                                    }

                                    candidate = unit;
                                    break done;
                             }
                             case 14: {
                                    ae1 density = (ae1)this.payload;
                                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

                                    // Namespace awareness lets prefixed attribute names resolve by
                                    // their namespace.
                                    factory.setNamespaceAware(true);
                                    // Vector documents need no entities, so none are expanded or fetched
                                    factory.setExpandEntityReferences(false);
                                    DocumentBuilder builder = factory.newDocumentBuilder();
                                    // Any external entity reference resolves to an input with no
                                    // content, so the parser never reads a file or the network for
                                    // it.
                                    builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
                                    ByteArrayInputStream stream = new ByteArrayInputStream((byte[])value);
                                    Element root = builder.parse(new InputSource(stream)).getDocumentElement();
                                        rm1 element = new rm1(root);
                                        zh fillStack = new zh(1);
                                        float width = wn2.A(oo2.e(element, "width"), density);
                                        float height = wn2.A(oo2.e(element, "height"), density);
                                        String rawVW = oo2.e(element, "viewportWidth");
                                        // A missing viewport size becomes 0. A malformed number
                                        // throws NumberFormatException and fails the whole parse.
                                        float vw = rawVW != null ? Float.parseFloat(rawVW) : 0.0F;
                                        String rawVH = oo2.e(element, "viewportHeight");
                                        float vh = rawVH != null ? Float.parseFloat(rawVH) : 0.0F;
                                        String attr = oo2.e(element, "autoMirrored");
                                    boolean autoMirrored = Intrinsics.areEqual(attr, "true");
                                        zh2 builderVector = new zh2((String)null, width, height, vw, vh, 0L, 0, autoMirrored, 97);
                                        // Child elements are added to the builder before e()
                                        // builds the vector.
                                        oo2.C(element, builderVector, fillStack);
                                        ai2 vector = builderVector.e();
                                        candidate = new mg2(vector);
                                        break done;
                             }
                             case 15: {
                                    cl2 owner = (cl2)this.payload;
                                    bt4 node = (bt4)value;
                                    s16 it = node.b;
                                    // The connection is cleared after closing, so a second call
                                    // for the same node does not close it again.
                                    if (it != null) {
                                       it.closeConnection();
                                       node.b = null;
                                    }

                                    mn4 list = owner.d;
                                    Object[] items = list.R;
                                    int size = list.T;
                                    int index = 0;

                                    while (true) {
                                       if (index >= size) {
                                          index = -1;
                                          break;
                                       }

                                       // Only the first entry equal to the node is removed. If the
                                       // node is absent, the list is left unchanged.
                                       if (Intrinsics.areEqual((sl7)items[index], node)) {
                                          break;
                                       }

                                       ++index;
                                    }

                                    if (index >= 0) {
                                       list.l(index);
                                    }

                                    // This also runs when the node was absent and the list was
                                    // already empty.
                                    if (list.T == 0) {
                                          owner.b.c();
                                       }
                                       candidate = unit;
                                       break done;
                             }
                      }
                  }
         } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
         }

         return candidate;
       }

   // Rethrows checked exceptions (such as from the XML parser) without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         // The cast to T is erased, so any throwable is thrown without being declared. This method
         // never returns; its return type only lets callers write "throw".
         throw (T)thrown;
   }

}
