/*
 * Backs a graph view of nodes and links. It is a ModuleBody whose ModuleMethod objects each carry
 * a selector number; they are handed out as procedures and routed back through the match and apply
 * methods to initialize, load, add, clear, size and label the graph. Node and link records come
 * from the datatable lists Lit0 and Lit15, and graph nodes are found in the editor by their
 * numeric id turned into a string. All editing goes through objects.ask$V on parent$Mnobj or
 * the$Mngraph$Mneditor, with the fields as shared state. initialize assigns the$Mngraph$Mneditor,
 * which bgdraw and updateAltText read, so initialize must run first.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.Promise;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;
import gnu.math.RatNum;

import java.awt.Graphics;

import kawa.lib.kawa.hashtable;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.numbers;
import kawa.standard.call_with_values;

public class node$Mngraphview$frame extends ModuleBody
{
    /**
     * Gate for emphasis. Only when this holds something other than Boolean.FALSE does
     * lambda13updateNodeEmphasis touch a node; otherwise it returns no values.
     */
    Object use$Mnemph;
    Procedure custom$Mntab$Mndraw;
    /**
     * While this is Boolean.FALSE, loadNodesAndLinks and linkNames also walk the link list. Any
     * other value skips the link pass, so only nodes are handled.
     */
    Object is$Mnanywhere;
    Procedure bgdraw;
    /**
     * Filled by initialize from parent$Mnobj's Lit8 answer. bgdraw and updateAltText read it
     * directly, whereas most other methods ask parent$Mnobj for Lit8 again each time.
     */
    Object the$Mngraph$Mneditor;
    Procedure make$Mndisplayname;
    /**
     * Receiver of nearly every message in this frame. It supplies the graph editor through Lit8
     * and gets the add, clear and naming requests.
     */
    hashtable.HashTable parent$Mnobj;
    /**
     * max$Mnh and max$Mnw are the far edges of the drawn area. bgdraw draws its border lines at
     * these coordinates, and mouseEvent passes them on; both read the values at call time, not
     * when the procedures are created.
     */
    Object max$Mnh;
    Object max$Mnw;
    /**
     * Each lambda$Fn field holds a ModuleMethod whose selector picks its case in the match and
     * apply switches below. Changing a selector in the constructor means changing every switch
     * that names it.
     */
    final ModuleMethod lambda$Fn1;
    final ModuleMethod lambda$Fn2;
    final ModuleMethod lambda$Fn3;
    final ModuleMethod lambda$Fn4;
    final ModuleMethod lambda$Fn5;
    final ModuleMethod lambda$Fn6;
    final ModuleMethod lambda$Fn7;
    final ModuleMethod lambda$Fn8;
    final ModuleMethod lambda$Fn9;
    final ModuleMethod lambda$Fn10;
    final ModuleMethod lambda$Fn11;

    /**
     * Builds one ModuleMethod per entry point, tying each to this frame and to a selector from 17
     * to 31. The accepted argument counts are the ones the match methods below check for: one for
     * 17, 19, 21, 22, 24, 27 and 28; two for 25, 26 and 31; three for 20; none for 18; and a
     * variable count through matchN for 23 and 29.
     */
    public node$Mngraphview$frame()
    {
        // Selectors 17 and 21 to 31 are unnamed methods that carry a source-location property
        // instead, while 18 to 20 get their names from Lit110 to Lit112.
        ModuleMethod mouseEventMethod = new ModuleMethod(this, 17, null, 4097);
        mouseEventMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/hypedyn/node-graphview.scm:55");
        this.lambda$Fn1 = mouseEventMethod;
        // bgdraw, make$Mndisplayname and custom$Mntab$Mndraw are kept as fields because initialize
        // passes bgdraw and make$Mndisplayname to other objects as callbacks.
        this.bgdraw = new ModuleMethod(this, 18, node$Mngraphview.Lit110, 0);
        this.make$Mndisplayname = new ModuleMethod(this, 19, node$Mngraphview.Lit111, 4097);
        this.custom$Mntab$Mndraw = new ModuleMethod(this, 20, node$Mngraphview.Lit112, 12291);
        ModuleMethod initMethod = new ModuleMethod(this, 21, null, 4097);
        initMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/hypedyn/node-graphview.scm:468");
        this.lambda$Fn2 = initMethod;
        ModuleMethod loadMethod = new ModuleMethod(this, 22, null, 4097);
        loadMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/hypedyn/node-graphview.scm:470");
        this.lambda$Fn3 = loadMethod;
        ModuleMethod addNodeMethod = new ModuleMethod(this, 23, null, 20485);
        addNodeMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/hypedyn/node-graphview.scm:472");
        this.lambda$Fn4 = addNodeMethod;
        ModuleMethod clearMethod = new ModuleMethod(this, 24, null, 4097);
        clearMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/hypedyn/node-graphview.scm:475");
        this.lambda$Fn5 = clearMethod;
        ModuleMethod updateAltTextMethod = new ModuleMethod(this, 25, null, 8194);
        updateAltTextMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/hypedyn/node-graphview.scm:478");
        this.lambda$Fn6 = updateAltTextMethod;
        ModuleMethod updateEmphasisMethod = new ModuleMethod(this, 26, null, 8194);
        updateEmphasisMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/hypedyn/node-graphview.scm:481");
        this.lambda$Fn7 = updateEmphasisMethod;
        ModuleMethod nodeSizeMethod = new ModuleMethod(this, 27, null, 4097);
        nodeSizeMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/hypedyn/node-graphview.scm:485");
        this.lambda$Fn8 = nodeSizeMethod;
        ModuleMethod linkNamesMethod = new ModuleMethod(this, 28, null, 4097);
        linkNamesMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/hypedyn/node-graphview.scm:488");
        this.lambda$Fn9 = linkNamesMethod;
        ModuleMethod createLineMethod = new ModuleMethod(this, 29, null, 24581);
        createLineMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/hypedyn/node-graphview.scm:490");
        this.lambda$Fn10 = createLineMethod;
        // Selector 31 is used for nodeLines. No ModuleMethod in this constructor uses selector 30.
        ModuleMethod nodeLinesMethod = new ModuleMethod(this, 31, null, 8194);
        nodeLinesMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/hypedyn/node-graphview.scm:505");
        this.lambda$Fn11 = nodeLinesMethod;
    }

    /**
     * Reached through selector 17. It hands the target and the current bounds to
     * hypedyn$Mngraphed$Mnmouse and returns whatever that call returns.
     */
    Object mouseEvent(Object target)
    {
        return hypedyn$Mngraphed$Mnmouse.setHypedynGraphEditorMouseEvent(target, this.max$Mnw, this.max$Mnh);
    }

    // draws the bottom and right borders of the graph area
    public void lambda2bgdraw()
    {
        // The drawing target is whatever the graph editor answers to Lit1. It is forced and cast
        // to java.awt.Graphics before each line, and a non-Graphics value raises WrongType naming
        // drawline.
        Object buffer = objects.ask$V(this.the$Mngraph$Mneditor, node$Mngraphview.Lit1, new Object[0]);
        Object forcedBottom = Promise.force(buffer, Graphics.class);

        Graphics bottomGraphics;
        try {
            bottomGraphics = (Graphics)forcedBottom;
        } catch (ClassCastException e) {
            throw new WrongType(e, "drawline", 0, forcedBottom);
        }

        // First line: from (Lit2, max$Mnh) to (max$Mnw, max$Mnh), drawn in white with Lit3 as the
        // extra drawline argument.
        graphics$Mnkawa.drawline$V(bottomGraphics, node$Mngraphview.Lit2, this.max$Mnh, this.max$Mnw, this.max$Mnh, color.white$Mncolor, node$Mngraphview.Lit3, new Object[0]);
        // The same buffer value is forced and cast again for the second line, so both lines draw
        // into the same object.
        Object forcedRight = Promise.force(buffer, Graphics.class);

        Graphics rightGraphics;
        try {
            rightGraphics = (Graphics)forcedRight;
        } catch (ClassCastException e) {
            throw new WrongType(e, "drawline", 0, forcedRight);
        }

        // Second line: from (max$Mnw, Lit2) to (max$Mnw, max$Mnh). With the first line, this meets
        // at the corner (max$Mnw, max$Mnh).
        graphics$Mnkawa.drawline$V(rightGraphics, this.max$Mnw, node$Mngraphview.Lit2, this.max$Mnw, this.max$Mnh, color.white$Mncolor, node$Mngraphview.Lit3, new Object[0]);
    }

    /**
     * Builds the label shown for a node record. Boolean.FALSE gives the empty string. Any other
     * value gives the node's Lit4 answer, with its Lit5 id appended when the show-IDs option is
     * on.
     */
    public static Object lambda3makeDisplayname(Object inNode)
    {
        Object displayName;
        // Only Boolean.FALSE counts as missing; any other value, whatever its type, is treated as
        // a node and asked for Lit4 and Lit5.
        if (inNode != Boolean.FALSE) {
            Object nodeName = objects.ask$V(inNode, node$Mngraphview.Lit4, new Object[0]);
            Object nodeId = objects.ask$V(inNode, node$Mngraphview.Lit5, new Object[0]);
            // Example: for a node named "Start" with id 3, the label is "Start (3)" when IDs are
            // shown and "Start" otherwise. A non-numeric id fails only when IDs are shown.
            if (config$Mnoptions.isShow$MnIDs() != Boolean.FALSE) {
                Object forcedId = Promise.force(nodeId, Number.class);

                Number idNumber;
                try {
                    idNumber = (Number)forcedId;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "number->string", 1, forcedId);
                }

                // Appends the name, " (", the id in decimal and ")" into one new string. The name
                // must be something string-append accepts.
                displayName = kawa.lib.strings.stringAppend(new Object[]{nodeName, " (", numbers.number$To$String(idNumber), ")"});
            } else {
                displayName = nodeName;
            }
        } else {
            displayName = "";
        }

        return displayName;
    }

    /**
     * Reached through selector 20 with three arguments. It ignores all three and always returns
     * Boolean.TRUE.
     */
    public static Boolean lambda4customTabDraw(Object dc, Object type, Object show) {
        return Boolean.TRUE;
    }

    /**
     * Sets up the view through a fixed sequence of asks. parent$Mnobj gets Lit6, then Lit7 with
     * the display-name procedure, then Lit9 and Lit10 with the allow-overlap and snap-to-grid
     * options. The editor obtained in between gets Lit11 with Lit12, and finally Lit13 with
     * bgdraw, whose result is returned.
     */
    Object initialize(Object self)
    {
        objects.ask$V(this.parent$Mnobj, node$Mngraphview.Lit6, new Object[0]);
        objects.ask$V(this.parent$Mnobj, node$Mngraphview.Lit7, new Object[]{this.make$Mndisplayname});
        // The editor has to be stored here before Lit11 and Lit13 are sent to it, and before
        // bgdraw, which reads this field, can be invoked.
        this.the$Mngraph$Mneditor = objects.ask$V(this.parent$Mnobj, node$Mngraphview.Lit8, new Object[0]);
        objects.ask$V(this.parent$Mnobj, node$Mngraphview.Lit9, new Object[]{config$Mnoptions.isAllowOverlap()});
        objects.ask$V(this.parent$Mnobj, node$Mngraphview.Lit10, new Object[]{config$Mnoptions.isSnapToGrid()});
        // The self argument is not read; all state comes from this frame's fields.
        objects.ask$V(this.the$Mngraph$Mneditor, node$Mngraphview.Lit11, new Object[]{node$Mngraphview.Lit12});
        return objects.ask$V(this.the$Mngraph$Mneditor, node$Mngraphview.Lit13, new Object[]{this.bgdraw});
    }

    /**
     * Fills the view from the datatable. Every node is added first, then every link gets a display
     * when is$Mnanywhere is Boolean.FALSE. When a list is Boolean.FALSE, its pass is skipped
     * entirely.
     */
    Object loadNodesAndLinks(Object self)
    {
        Object theNodes = datatable.getList(node$Mngraphview.Lit0);
        Object theLinks = datatable.getList(node$Mngraphview.Lit15);
        // Lit16 is sent with Boolean.FALSE before anything is added and with Boolean.TRUE after,
        // so every node and link added here falls between the two calls. Lit19 goes last.
        objects.ask$V(this.parent$Mnobj, node$Mngraphview.Lit16, new Object[]{Boolean.FALSE});
        // Each list element must be a pair (a list cell) and each entry a pair too; otherwise
        // WrongType is raised and the rest of the list is not processed.
        if (theNodes != Boolean.FALSE) {
            Object remaining = theNodes;
            Object results = LList.Empty;
            while (remaining != LList.Empty) {
                Object forcedList = Promise.force(remaining, Pair.class);

                Pair listPair;
                try {
                    listPair = (Pair)forcedList;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, forcedList);
                }

                remaining = listPair.getCdr();
                Object entry = listPair.getCar();
                Object forcedEntry = Promise.force(entry, Pair.class);

                Pair entryPair;
                try {
                    entryPair = (Pair)forcedEntry;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "cdr", 1, forcedEntry);
                }

                // For node entries the record is the cdr of the entry. For link entries further
                // down, only the car, the link id, is used.
                Object thisNode = lists.cdr(entryPair);
                objects.ask$V(thisNode, node$Mngraphview.Lit4, new Object[0]);
                Object thisNodeId = objects.ask$V(thisNode, node$Mngraphview.Lit5, new Object[0]);
                // Position comes from the node's Lit17 and Lit18 answers, and the label from
                // lambda3makeDisplayname, so show-IDs applies here as well.
                results = Pair.make(lambda7addNode(thisNodeId, lambda3makeDisplayname(thisNode),
                        objects.ask$V(thisNode, node$Mngraphview.Lit17, new Object[0]),
                        objects.ask$V(thisNode, node$Mngraphview.Lit18, new Object[0])), results);
            }
            LList.reverseInPlace(results);
        }

        // The link pass runs after all nodes have been added, in the order of the Lit15 list.
        if (this.is$Mnanywhere == Boolean.FALSE && theLinks != Boolean.FALSE) {
            Object remaining = theLinks;
            Object results = LList.Empty;
            while (remaining != LList.Empty) {
                Object forcedList = Promise.force(remaining, Pair.class);

                Pair listPair;
                try {
                    listPair = (Pair)forcedList;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, forcedList);
                }

                remaining = listPair.getCdr();
                Object entry = listPair.getCar();
                Object forcedEntry = Promise.force(entry, Pair.class);

                Pair entryPair;
                try {
                    entryPair = (Pair)forcedEntry;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "car", 1, forcedEntry);
                }

                // Only the link id is passed on; editlink.addLinkDisplay works from that id.
                Object linkId = lists.car(entryPair);
                results = Pair.make(editlink.addLinkDisplay(linkId), results);
            }
            LList.reverseInPlace(results);
        }

        // Both outcomes of the two passes end here, so Lit16 is re-sent with Boolean.TRUE even
        // when both lists were Boolean.FALSE.
        objects.ask$V(this.parent$Mnobj, node$Mngraphview.Lit16, new Object[]{Boolean.TRUE});
        return objects.ask$V(this.parent$Mnobj, node$Mngraphview.Lit19, new Object[0]);
    }

    /**
     * Adds one node to the editor and wires it up. A per-node frame keeps the node record, its
     * position and the new graph node for the handlers Fn16 to Fn21, and that frame's staticLink
     * points back to this frame. The method ends by applying emphasis and returns the result of
     * that step.
     */
    public Object lambda7addNode(Object newNodeId, Object name, Object x, Object y)
    {
        // Every call gets a fresh per-node frame, so handlers attached to different nodes do not
        // share x, y or the node record.
        node$Mngraphview$frame$1node$Mngraphview$frame0 nodeFrame = new node$Mngraphview$frame$1node$Mngraphview$frame0();
        nodeFrame.staticLink = this;
        nodeFrame.x = x;
        nodeFrame.y = y;
        PairWithPosition style;
        // Nodes whose links report alt text get style Lit43 and all others get Lit44. This is
        // decided once, at creation time.
        if (lambda11isHasAltText(newNodeId) != Boolean.FALSE) {
            style = node$Mngraphview.Lit43;
        } else {
            style = node$Mngraphview.Lit44;
        }

        // The node record is looked up again from the Lit0 table by id, and it is that record, not
        // the name argument, that supplies the label.
        nodeFrame.the$Mnnode = datatable.get(node$Mngraphview.Lit0, newNodeId);
        Object editor = objects.ask$V(this.parent$Mnobj, node$Mngraphview.Lit8, new Object[0]);
        Object forcedId = Promise.force(newNodeId, Number.class);

        Number idNumber;
        try {
            idNumber = (Number)forcedId;
        } catch (ClassCastException e) {
            throw new WrongType(e, "number->string", 1, forcedId);
        }

        CharSequence idString = numbers.number$To$String(idNumber);
        Object displayName = lambda3makeDisplayname(nodeFrame.the$Mnnode);
        // Lit49 asks the editor to create the node, keyed by the id's decimal string (id 7 becomes
        // "7"). It receives the label, position, style and the wrapper factory
        // create$Mnnode$Mnwrapper$Fn12.
        objects.ask$V(objects.ask$V(this.parent$Mnobj, node$Mngraphview.Lit8, new Object[0]), node$Mngraphview.Lit49,
                new Object[]{idString, displayName, nodeFrame.x, nodeFrame.y, style, node$Mngraphview.create$Mnnode$Mnwrapper$Fn12});
        Object forcedLookupId = Promise.force(newNodeId, Number.class);

        Number lookupNumber;
        try {
            lookupNumber = (Number)forcedLookupId;
        } catch (ClassCastException e) {
            throw new WrongType(e, "number->string", 1, forcedLookupId);
        }

        // The newly created node is then fetched back by the same string key with Lit24. Every
        // handler step below depends on this lookup finding it.
        nodeFrame.new$Mnnode = objects.ask$V(editor, node$Mngraphview.Lit24, new Object[]{numbers.number$To$String(lookupNumber)});
        // Passes the values produced by Fn16 on to Fn17 as arguments, through call-with-values.
        call_with_values.callWithValues(nodeFrame.lambda$Fn16, nodeFrame.lambda$Fn17);
        // Lit53 and Lit92 each install a per-node handler, and Lit106 is sent with Boolean.TRUE.
        // All three go to the node just fetched, so they follow the lookup.
        objects.ask$V(nodeFrame.new$Mnnode, node$Mngraphview.Lit53, new Object[]{nodeFrame.lambda$Fn18});
        objects.ask$V(nodeFrame.new$Mnnode, node$Mngraphview.Lit92, new Object[]{nodeFrame.lambda$Fn21});
        objects.ask$V(nodeFrame.new$Mnnode, node$Mngraphview.Lit106, new Object[]{Boolean.TRUE});
        // Emphasis is only applied when use$Mnemph is set; otherwise this returns no values.
        return this.lambda13updateNodeEmphasis(newNodeId);
    }

    /**
     * Entry for selector 23. The self argument from applyN is dropped, and the other four
     * arguments go straight to lambda7addNode.
     */
    Object addNode(Object self, Object newNodeId, Object name, Object x, Object y) {
        return this.lambda7addNode(newNodeId, name, x, y);
    }

    /**
     * Entry for selector 24. It sends Lit22 to parent$Mnobj and returns its answer.
     */
    Object clear(Object self)
    {
        return objects.ask$V(this.parent$Mnobj, node$Mngraphview.Lit22, new Object[0]);
    }

    /**
     * Restyles an existing graph node after its alt-text state has changed. The node is looked up
     * by the id's decimal string in the stored editor, so initialize must have run.
     */
    Object updateAltText(Object self, Object nodeId)
    {
        Object editor = this.the$Mngraph$Mneditor;
        Object forcedId = Promise.force(nodeId, Number.class);

        Number idNumber;
        try {
            idNumber = (Number)forcedId;
        } catch (ClassCastException e) {
            throw new WrongType(e, "number->string", 1, forcedId);
        }

        // The editor answers Boolean.FALSE when no node has this key, for example when the id was
        // never added.
        Object graphNode = objects.ask$V(editor, node$Mngraphview.Lit24, new Object[]{numbers.number$To$String(idNumber)});
        Object result;
        // The styles used here are Lit26 and Lit27, not the Lit43 and Lit44 used when a node is
        // created.
        if (graphNode != Boolean.FALSE) {
            Object style = lambda11isHasAltText(nodeId) != Boolean.FALSE ? node$Mngraphview.Lit26 : node$Mngraphview.Lit27;
            result = objects.ask$V(graphNode, node$Mngraphview.Lit25, new Object[]{style});
        } else {
            // A missing node is not an error: the call returns no values and changes nothing.
            result = Values.empty;
        }

        return result;
    }

    /**
     * Reports whether any link of a node has alt text. It returns the first value other than
     * Boolean.FALSE that a link gives for Lit107, and Boolean.FALSE when the node is absent or no
     * link qualifies.
     */
    public static Object lambda11isHasAltText(Object thisNodeId)
    {
        Object thisNode = datatable.get(node$Mngraphview.Lit0, thisNodeId);
        Object hasAlt = Boolean.FALSE;
        // The node's Lit15 answer is walked as a list of link ids, and each id is looked up in the
        // Lit15 table.
        if (thisNode != Boolean.FALSE) {
            Object remaining = objects.ask$V(thisNode, node$Mngraphview.Lit15, new Object[0]);
            Object results = LList.Empty;
            while (remaining != LList.Empty) {
                Object forcedList = Promise.force(remaining, Pair.class);

                Pair listPair;
                try {
                    listPair = (Pair)forcedList;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, forcedList);
                }

                remaining = listPair.getCdr();
                Object linkId = listPair.getCar();
                Object thisLink = datatable.get(node$Mngraphview.Lit15, linkId);
                // Once a link has answered with something other than Boolean.FALSE, later links
                // are still looked up but no longer asked. Example: for links 4 and 9, where 4
                // answers Boolean.FALSE and 9 answers Boolean.TRUE, the result is Boolean.TRUE,
                // taken from link 9.
                if (hasAlt == Boolean.FALSE) {
                    hasAlt = objects.ask$V(thisLink, node$Mngraphview.Lit107, new Object[0]);
                }
                results = Pair.make(Values.empty, results);
            }
            LList.reverseInPlace(results);
            return hasAlt;
        }

        // Reached when the datatable has no node for the id.
        return Boolean.FALSE;
    }

    Object updateEmphasis(Object self, Object nodeId)
    {
        return this.lambda13updateNodeEmphasis(nodeId);
    }

    /**
     * Sets a node's emphasis from the length of its Lit100 content. It does nothing and returns no
     * values when use$Mnemph is Boolean.FALSE or the node is missing.
     */
    public Object lambda13updateNodeEmphasis(Object thisNodeId)
    {
        Object result;
        // Checked before any lookup, so with emphasis off, even a bad id raises no error.
        if (this.use$Mnemph != Boolean.FALSE) {
            Object thisNode = datatable.get(node$Mngraphview.Lit0, thisNodeId);
            if (thisNode != Boolean.FALSE) {
                Object content = objects.ask$V(thisNode, node$Mngraphview.Lit100, new Object[0]);
                Object forcedContent = Promise.force(content, CharSequence.class);

                CharSequence contentText;
                try {
                    contentText = (CharSequence)forcedContent;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "string-length", 1, forcedContent);
                }

                // The content must be a string, otherwise WrongType names string-length. The count
                // is in characters, so empty content gives 0.
                int emphHeight = kawa.lib.strings.stringLength(contentText);
                Object editor = objects.ask$V(this.parent$Mnobj, node$Mngraphview.Lit8, new Object[0]);
                Object forcedId = Promise.force(thisNodeId, Number.class);

                Number idNumber;
                try {
                    idNumber = (Number)forcedId;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "number->string", 1, forcedId);
                }

                Object graphNode = objects.ask$V(editor, node$Mngraphview.Lit24, new Object[]{numbers.number$To$String(idNumber)});
                // The value sent with Lit108 is the exact ratio of the length to Lit109, made by
                // RatNum.make. It is not rounded, so a length that does not divide evenly stays a
                // fraction.
                result = objects.ask$V(graphNode, node$Mngraphview.Lit108,
                        new Object[]{RatNum.make(IntNum.make(emphHeight), node$Mngraphview.Lit109)});
            } else {
                // Node id not found in the Lit0 table.
                result = Values.empty;
            }
        } else {
            result = Values.empty;
        }

        return result;
    }

    // returns the furthest node position plus one node size, as two values
    Object nodeSize(Object self)
    {
        // Takes the largest x and the largest y separately over all nodes, starting from Lit2. The
        // two maxima can come from different nodes: positions (10,40) and (120,5) give 120 and 40,
        // as long as Lit2 is below both.
        Object theNodes = datatable.getList(node$Mngraphview.Lit0);
        // With no nodes, or a node list of Boolean.FALSE, both maxima stay at Lit2, so the result
        // is just Lit2 plus the node size.
        Object maxX = node$Mngraphview.Lit2;
        Object maxY = node$Mngraphview.Lit2;
        if (theNodes != Boolean.FALSE) {
            Object remaining = theNodes;
            Object results = LList.Empty;
            while (remaining != LList.Empty) {
                Object forcedList = Promise.force(remaining, Pair.class);

                Pair listPair;
                try {
                    listPair = (Pair)forcedList;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, forcedList);
                }

                remaining = listPair.getCdr();
                Object entry = listPair.getCar();
                Object forcedEntry = Promise.force(entry, Pair.class);

                Pair entryPair;
                try {
                    entryPair = (Pair)forcedEntry;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "car", 1, forcedEntry);
                }

                // Unlike loadNodesAndLinks, this pass uses the car of each entry, the id.
                // Positions are then read from the graph node in the editor rather than from the
                // record.
                Object thisNodeId = lists.car(entryPair);
                Object forcedEntryAgain = Promise.force(entry, Pair.class);

                Pair entryPairAgain;
                try {
                    entryPairAgain = (Pair)forcedEntryAgain;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "cdr", 1, forcedEntryAgain);
                }

                lists.cdr(entryPairAgain);
                Object editor = objects.ask$V(this.parent$Mnobj, node$Mngraphview.Lit8, new Object[0]);
                Object forcedId = Promise.force(thisNodeId, Number.class);

                Number idNumber;
                try {
                    idNumber = (Number)forcedId;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "number->string", 1, forcedId);
                }

                Object graphNode = objects.ask$V(editor, node$Mngraphview.Lit24, new Object[]{numbers.number$To$String(idNumber)});
                // Lit17 and Lit18 must answer numbers, since max is applied to them.
                maxX = numbers.max(new Object[]{maxX, objects.ask$V(graphNode, node$Mngraphview.Lit17, new Object[0])});
                maxY = numbers.max(new Object[]{maxY, objects.ask$V(graphNode, node$Mngraphview.Lit18, new Object[0])});
                results = Pair.make(Values.empty, results);
            }
            LList.reverseInPlace(results);
        }

        // Adds graph$Mneditor.node$Mnwidth and node$Mnheight so that the far node fits entirely
        // inside the result. Both sums are returned together as multiple values.
        Object width = ((Procedure)AddOp.$Pl).apply2(maxX, graph$Mneditor.node$Mnwidth);
        return misc.values(new Object[]{width, ((Procedure)AddOp.$Pl).apply2(maxY, graph$Mneditor.node$Mnheight)});
    }

    /**
     * Re-sends naming for everything. Each node's id goes to parent$Mnobj with Lit31, and when
     * is$Mnanywhere is Boolean.FALSE, each rule of each link goes to parent$Mnobj with Lit33. It
     * finishes with Lit16 set to Boolean.TRUE and then Lit22, the same message that clear sends.
     */
    Object linkNames(Object self)
    {
        Object theNodes = datatable.getList(node$Mngraphview.Lit0);
        Object theLinks = datatable.getList(node$Mngraphview.Lit15);
        if (theNodes != Boolean.FALSE) {
            Object remaining = theNodes;
            Object results = LList.Empty;
            while (remaining != LList.Empty) {
                Object forcedList = Promise.force(remaining, Pair.class);

                Pair listPair;
                try {
                    listPair = (Pair)forcedList;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, forcedList);
                }

                remaining = listPair.getCdr();
                Object entry = listPair.getCar();
                Object forcedEntry = Promise.force(entry, Pair.class);

                Pair entryPair;
                try {
                    entryPair = (Pair)forcedEntry;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "cdr", 1, forcedEntry);
                }

                Object thisNode = lists.cdr(entryPair);
                Object thisNodeId = objects.ask$V(thisNode, node$Mngraphview.Lit5, new Object[0]);
                // The per-node answers of Lit31 are gathered only for the loop; what the method
                // returns is the answer to Lit22.
                results = Pair.make(objects.ask$V(this.parent$Mnobj, node$Mngraphview.Lit31, new Object[]{thisNodeId}), results);
            }
            LList.reverseInPlace(results);
        }

        // Links are visited in table order. For each link, its Lit32 answer is walked as a list of
        // rule ids, giving a nested loop.
        if (this.is$Mnanywhere == Boolean.FALSE && theLinks != Boolean.FALSE) {
            Object remaining = theLinks;
            Object results = LList.Empty;
            while (remaining != LList.Empty) {
                Object forcedList = Promise.force(remaining, Pair.class);

                Pair listPair;
                try {
                    listPair = (Pair)forcedList;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, forcedList);
                }

                remaining = listPair.getCdr();
                Object entry = listPair.getCar();
                Object forcedEntry = Promise.force(entry, Pair.class);

                Pair entryPair;
                try {
                    entryPair = (Pair)forcedEntry;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "cdr", 1, forcedEntry);
                }

                Object thisLink = lists.cdr(entryPair);
                objects.ask$V(thisLink, node$Mngraphview.Lit5, new Object[0]);
                Object remainingRules = objects.ask$V(thisLink, node$Mngraphview.Lit32, new Object[0]);
                Object ruleResults = LList.Empty;
                while (remainingRules != LList.Empty) {
                    Object forcedRules = Promise.force(remainingRules, Pair.class);

                    Pair rulePair;
                    try {
                        rulePair = (Pair)forcedRules;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, forcedRules);
                    }

                    remainingRules = rulePair.getCdr();
                    Object ruleId = rulePair.getCar();
                    Object forcedRuleId = Promise.force(ruleId, Number.class);

                    Number ruleNumber;
                    try {
                        ruleNumber = (Number)forcedRuleId;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "number->string", 1, forcedRuleId);
                    }

                    Object[] args = new Object[2];
                    args[0] = numbers.number$To$String(ruleNumber);
                    // The rule's label is built by generateLinkName from the Lit4 of its record in
                    // the Lit34 table together with the rule id. createLine uses the same
                    // function, so labels from both paths stay consistent.
                    args[1] = node$Mngraphview.generateLinkName(objects.ask$V(datatable.get(node$Mngraphview.Lit34, ruleId),
                            node$Mngraphview.Lit4, new Object[0]), ruleId);
                    // Lit33 is sent with the rule id as a decimal string plus the label. A rule id
                    // that is not a number raises WrongType before the message is sent.
                    ruleResults = Pair.make(objects.ask$V(this.parent$Mnobj, node$Mngraphview.Lit33, args), ruleResults);
                }

                // Each link contributes one inner list with its rule results in their original
                // order.
                results = Pair.make(LList.reverseInPlace(ruleResults), results);
            }
            LList.reverseInPlace(results);
        }

        // Lit16 with Boolean.TRUE is sent on every call, even when both lists were Boolean.FALSE.
        objects.ask$V(this.parent$Mnobj, node$Mngraphview.Lit16, new Object[]{Boolean.TRUE});
        return objects.ask$V(this.parent$Mnobj, node$Mngraphview.Lit22, new Object[0]);
    }

    /**
     * Five-argument entry for selector 29, used when applyN sees no style. It fills in
     * Boolean.FALSE as the style.
     */
    Object createLine(Object self, Object name, Object fromNodeId, Object toNodeId, Object id)
    {
        return this.createLine(self, name, fromNodeId, toNodeId, id, Boolean.FALSE);
    }

    Object createLine(Object self, Object name, Object fromNodeId, Object toNodeId, Object id, Object style) {
        return this.lambda17createLine(name, fromNodeId, toNodeId, id, style);
    }

    /**
     * Style-less form used by callers inside the program; it also defaults the style to
     * Boolean.FALSE.
     */
    public Object lambda17createLine(Object name, Object fromNodeId, Object toNodeId, Object id)
    {
        return this.lambda17createLine(name, fromNodeId, toNodeId, id, Boolean.FALSE);
    }

    /**
     * Asks parent$Mnobj, with Lit35, to add a line between two nodes. The line's label comes from
     * generateLinkName on name and id, and its key is the id's decimal string. The from and to ids
     * are passed through as given, without conversion.
     */
    public Object lambda17createLine(Object name, Object fromNodeId, Object toNodeId, Object id, Object style)
    {
        hashtable.HashTable parentObj = this.parent$Mnobj;
        SimpleSymbol addLineMessage = node$Mngraphview.Lit35;
        // The label is built before the id is checked, so a non-numeric id fails only at the
        // number->string step that follows.
        Object linkName = node$Mngraphview.generateLinkName(name, id);
        Object forcedId = Promise.force(id, Number.class);

        Number idNumber;
        try {
            idNumber = (Number)forcedId;
        } catch (ClassCastException e) {
            throw new WrongType(e, "number->string", 1, forcedId);
        }

        // Argument order for Lit35: label, from id, to id, id string, style.
        Object[] args = new Object[]{linkName, fromNodeId, toNodeId, numbers.number$To$String(idNumber), style};
        return objects.ask$V(parentObj, addLineMessage, args);
    }

    /**
     * For one node, asks the editor with Lit42 about every line on the tab that Lit37 returns for
     * Lit2. Each request passes the line, its Lit39 and Lit40 tabs and its Lit41 name, and the
     * answers come back as a list in line order.
     */
    LList nodeLines(Object self, Object nodeId)
    {
        Object graphEd = objects.ask$V(this.parent$Mnobj, node$Mngraphview.Lit8, new Object[0]);
        Object forcedId = Promise.force(nodeId, Number.class);

        Number idNumber;
        try {
            idNumber = (Number)forcedId;
        } catch (ClassCastException e) {
            throw new WrongType(e, "number->string", 1, forcedId);
        }

        Object fromNode = objects.ask$V(graphEd, node$Mngraphview.Lit24, new Object[]{numbers.number$To$String(idNumber)});
        // There is no check that the node exists. The id has to be one the editor already holds,
        // or the Lit37 ask goes to whatever the lookup returned.
        Object fromTab = objects.ask$V(fromNode, node$Mngraphview.Lit37, new Object[]{node$Mngraphview.Lit2});
        // The Lit38 answer must be a proper list; an element that is not a pair raises WrongType.
        Object lineList = objects.ask$V(fromTab, node$Mngraphview.Lit38, new Object[0]);
        Object remaining = lineList;
        Object results = LList.Empty;

        while (remaining != LList.Empty) {
            Object forcedList = Promise.force(remaining, Pair.class);

            Pair listPair;
            try {
                listPair = (Pair)forcedList;
            } catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, forcedList);
            }

            remaining = listPair.getCdr();
            Object line = listPair.getCar();
            Object srcTab = objects.ask$V(line, node$Mngraphview.Lit39, new Object[0]);
            Object targetTab = objects.ask$V(line, node$Mngraphview.Lit40, new Object[0]);
            Object lineName = objects.ask$V(line, node$Mngraphview.Lit41, new Object[0]);
            // The editor is re-asked once per line, so a node with no lines makes no Lit42 calls
            // and returns the empty list.
            results = Pair.make(objects.ask$V(graphEd, node$Mngraphview.Lit42,
                    new Object[]{line, srcTab, targetTab, lineName}), results);
        }

        // The results are collected in reverse and flipped in place here, which restores the order
        // of the line list.
        return LList.reverseInPlace(results);
    }

    /**
     * Creates a new object from inNode and overrides its Lit45 entry with callSize. Asking the new
     * object for Lit45 then yields inNode's own size, adjusted, while inNode itself is left
     * untouched.
     */
    public static Object lambda19createNodeWrapper(Object inNode)
    {
        // NodeWrapper holds inNode for its three methods; selectors 1 to 3 pick the methods in its
        // own dispatch.
        class NodeWrapper extends ModuleBody {
            /**
             * Assigned right after construction, before the object is put into the new object, so
             * every method sees it.
             */
            Object inNode;
            final ModuleMethod callSizeMethod;
            /**
             * Selector 1 takes no arguments and selector 2 takes two; they are passed as a pair to
             * call-with-values.
             */
            final ModuleMethod nodeSizeMethod = new ModuleMethod(this, 1, null, 0);
            final ModuleMethod computeSizeMethod = new ModuleMethod(this, 2, null, 8194);

            NodeWrapper()
            {
                // Selector 3 takes one argument, which callSize receives as self and never reads.
                ModuleMethod method = new ModuleMethod(this, 3, null, 4097);
                method.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/hypedyn/node-graphview.scm:347");
                this.callSizeMethod = method;
            }

            /**
             * Calls nodeSize for its values and passes them as arguments to computeSize. nodeSize
             * must therefore yield exactly two values, width then height.
             */
            Object callSize(Object self)
            {
                return call_with_values.callWithValues(this.nodeSizeMethod, this.computeSizeMethod);
            }

            /**
             * Asks inNode, not the new object, for Lit45. Asking the new object would call
             * callSize again without end.
             */
            Object nodeSize()
            {
                return objects.ask$V(this.inNode, node$Mngraphview.Lit45, new Object[0]);
            }

            /**
             * Adds Lit46 to the width and Lit47 to the height. The width is then replaced by Lit48
             * when the Lit4 name is over the limit; the height is kept either way.
             */
            Object computeSize(Object width, Object height)
            {
                Object adjustedWidth = ((Procedure)AddOp.$Pl).apply2(width, node$Mngraphview.Lit46);
                Object adjustedHeight = ((Procedure)AddOp.$Pl).apply2(height, node$Mngraphview.Lit47);
                // Read on every call, so a change to config$Mnoptions.node$Mnname$Mnlimit applies
                // to later size requests.
                IntNum nameLimit = config$Mnoptions.node$Mnname$Mnlimit;
                Object forcedName = Promise.force(objects.ask$V(this.inNode, node$Mngraphview.Lit4, new Object[0]), CharSequence.class);

                CharSequence nodeName;
                try {
                    nodeName = (CharSequence)forcedName;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "string-length", 1, forcedName);
                }

                // names longer than the limit get a fixed width
                Object shownWidth = IntNum.compare(nameLimit, kawa.lib.strings.stringLength(nodeName)) < 0
                        ? node$Mngraphview.Lit48 : adjustedWidth;
                // Comparison example with a limit of 20: a 25-character name gets Lit48, while a
                // name of exactly 20 characters keeps width plus Lit46, because the test is
                // strictly greater. A name that is not a string raises WrongType for
                // string-length.
                return misc.values(new Object[]{shownWidth, adjustedHeight});
            }

            /**
             * Accepts a zero-argument call only for selector 1. Any other selector is passed to
             * ModuleBody, whose answer stands.
             */
            public int match0(ModuleMethod proc, CallContext context)
            {
                if (proc.selector == 1) {
                    context.proc = proc;
                    context.pc = 0;
                    return 0;
                } else {
                    return super.match0(proc, context);
                }
            }

            /**
             * Accepts one argument only for selector 3 and stores it in the context for the apply
             * step.
             */
            public int match1(ModuleMethod proc, Object value1, CallContext context)
            {
                if (proc.selector == 3) {
                    context.value1 = value1;
                    context.proc = proc;
                    context.pc = 1;
                    return 0;
                } else {
                    return super.match1(proc, value1, context);
                }
            }

            public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context)
            {
                if (proc.selector == 2) {
                    context.value1 = value1;
                    context.value2 = value2;
                    context.proc = proc;
                    context.pc = 2;
                    return 0;
                } else {
                    return super.match2(proc, value1, value2, context);
                }
            }

            /**
             * Calls are expected to come through the numbered apply methods; this generic entry
             * just reports an apply error.
             */
            public void apply(CallContext context)
            {
                ModuleMethod.applyError();
            }

            /**
             * The apply methods route each selector to its method, one per argument count; any
             * other count goes to ModuleBody.
             */
            public Object apply0(ModuleMethod method)
            {
                if (method.selector == 1) {
                    return this.nodeSize();
                } else {
                    return super.apply0(method);
                }
            }

            public Object apply1(ModuleMethod method, Object arg)
            {
                if (method.selector == 3) {
                    return this.callSize(arg);
                } else {
                    return super.apply1(method, arg);
                }
            }

            public Object apply2(ModuleMethod method, Object arg1, Object arg2)
            {
                if (method.selector == 2) {
                    return this.computeSize(arg1, arg2);
                } else {
                    return super.apply2(method, arg1, arg2);
                }
            }
        }

        // Each call builds its own wrapper, so wrapped nodes never share an inNode.
        NodeWrapper wrapper = new NodeWrapper();
        wrapper.inNode = inNode;
        // The new object is built with inNode as its constructor argument, and the Lit45 entry put
        // on the next line overrides any Lit45 it has.
        hashtable.HashTable thisObj = objects.newObject$V(new Object[]{wrapper.inNode});
        // The result of objPut is returned as the wrapper.
        return objects.objPut(thisObj, node$Mngraphview.Lit45, wrapper.callSizeMethod);
    }

    /**
     * In this frame, only bgdraw, selector 18, accepts zero arguments.
     */
    public int match0(ModuleMethod proc, CallContext context)
    {
        if (proc.selector == 18) {
            context.proc = proc;
            context.pc = 0;
            return 0;
        } else {
            return super.match0(proc, context);
        }
    }

    /**
     * Each matching case records the argument and sets pc to the argument count, 1, and returning
     * 0 marks the call as accepted. The cases are the one-argument selectors 17, 19, 21, 22, 24,
     * 27 and 28.
     */
    public int match1(ModuleMethod proc, Object value1, CallContext context)
    {
        switch (proc.selector) {
            case 17:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            // Selector 18 is listed with the default, so bgdraw called with one argument is
            // handled by ModuleBody instead.
            case 18:
            default:
                return super.match1(proc, value1, context);
            case 19:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 21:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 22:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 24:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 27:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 28:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
        }
    }

    /**
     * Two arguments are accepted for updateAltText, updateEmphasis and nodeLines (selectors 25, 26
     * and 31). The first argument is the self slot, and the second is the node id.
     */
    public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context)
    {
        switch (proc.selector) {
            case 25:
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            case 26:
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            case 31:
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            default:
                return super.match2(proc, value1, value2, context);
        }
    }

    /**
     * Only custom$Mntab$Mndraw, selector 20, takes three arguments.
     */
    public int match3(ModuleMethod proc, Object value1, Object value2, Object value3, CallContext context)
    {
        if (proc.selector == 20) {
            context.value1 = value1;
            context.value2 = value2;
            context.value3 = value3;
            context.proc = proc;
            context.pc = 3;
            return 0;
        } else {
            return super.match3(proc, value1, value2, value3, context);
        }
    }

    /**
     * Selectors 23 and 29 take their arguments as an array, and pc records 5 either way; whether
     * the array holds 5 or 6 values is settled in applyN.
     */
    public int matchN(ModuleMethod proc, Object[] values, CallContext context)
    {
        switch (proc.selector) {
            case 23:
                context.values = values;
                context.proc = proc;
                context.pc = 5;
                return 0;
            case 29:
                context.values = values;
                context.proc = proc;
                context.pc = 5;
                return 0;
            default:
                return super.matchN(proc, values, context);
        }
    }

    /**
     * Calls must go through the numbered apply methods; this generic entry reports an apply error.
     */
    public void apply(CallContext context)
    {
        ModuleMethod.applyError();
    }

    /**
     * bgdraw itself returns void, so this wraps it to return no values.
     */
    public Object apply0(ModuleMethod method)
    {
        if (method.selector == 18) {
            this.lambda2bgdraw();
            return Values.empty;
        } else {
            return super.apply0(method);
        }
    }

    /**
     * Routes each one-argument selector to its method. The listed selectors without a case of
     * their own, including 18, fall to ModuleBody together with the default.
     */
    public Object apply1(ModuleMethod method, Object arg)
    {
        switch (method.selector) {
            case 17:
                return this.mouseEvent(arg);
            // Selectors 18, 20, 23, 25, 26, 29 and 31 are reached with other argument counts, so
            // under apply1 they are passed on like the default.
            case 18:
            case 20:
            case 23:
            case 25:
            case 26:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            default:
                return super.apply1(method, arg);
            case 19:
                return lambda3makeDisplayname(arg);
            case 21:
                return this.initialize(arg);
            case 22:
                return this.loadNodesAndLinks(arg);
            case 24:
                return this.clear(arg);
            case 27:
                return this.nodeSize(arg);
            case 28:
                return this.linkNames(arg);
        }
    }

    /**
     * In all three cases arg1 is the self slot and arg2 the node id.
     */
    public Object apply2(ModuleMethod method, Object arg1, Object arg2)
    {
        switch (method.selector) {
            case 25:
                return this.updateAltText(arg1, arg2);
            case 26:
                return this.updateEmphasis(arg1, arg2);
            case 31:
                return this.nodeLines(arg1, arg2);
            default:
                return super.apply2(method, arg1, arg2);
        }
    }

    /**
     * Ignores dc, type and show, and returns Boolean.TRUE for selector 20.
     */
    public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3) {
        return method.selector == 20 ? lambda4customTabDraw(arg1, arg2, arg3) : super.apply3(method, arg1, arg2, arg3);
    }

    /**
     * args[0] is always the self slot. For selector 23, args[1] to args[4] are the id, name, x and
     * y.
     */
    public Object applyN(ModuleMethod method, Object[] args)
    {
        switch (method.selector) {
            case 23:
                // Exactly five elements are read here, so the array must hold at least five.
                return this.addNode(args[0], args[1], args[2], args[3], args[4]);
            case 29:
                // the style argument is optional
                if (args.length - 5 <= 0) {
                    // Five values (self, name, from, to, id) take this branch and get style
                    // Boolean.FALSE. With six, args[5] becomes the style, and any elements past
                    // the sixth are ignored.
                    return this.createLine(args[0], args[1], args[2], args[3], args[4]);
                }
                return this.createLine(args[0], args[1], args[2], args[3], args[4], args[5]);
            default:
                return super.applyN(method, args);
        }
    }
}
