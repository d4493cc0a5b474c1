/*
 * Manages a Swing window of object inspectors, where each inspector is a row holding a label and
 * one text field per inspectable field of a live object, refreshed from that object on request.
 * Module state lives in static fields that run() resets to #f after loading its required modules.
 * createInspectorsWindow must run before any inspector is initialised or closed, because those
 * steps force the shared panel and frame to Swing types. askAddInspector picks an object through
 * two dialogs and hands the choice to addInspector, which calls createInspector. Inspectors are
 * stored in datatable under the inspectors key, where updateInspectors and closeInspectors later
 * find them.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.expr.RunnableModule;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.IsEqual;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.Promise;
import gnu.mapping.PropertySet;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;

import kawa.lib.kawa.hashtable;
import kawa.lib.kawa.regex;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.numbers;
import kawa.standard.append;
import kawa.standard.require;

/**
 * Module object whose single $instance backs every module-level ModuleMethod; selectors 6 to 23
 * are routed by the applyN/matchN pairs according to how many arguments the call carries.
 */
public class inspector extends ModuleBody implements Runnable, RunnableModule {
   /**
    * Shared GUI state. Each field holds #f until createInspectorsWindow fills it, and code that
    * needs a Swing type forces and casts it, so a #f here surfaces as WrongType rather than as a
    * null dereference.
    */
   static Object inspectors$Mnwindow;
   static Object inspectors$Mnpanel;
   static Object inspector$Mnmenubar;
   static Object inspector$Mnmenu;
   static Object inspector$Mnmenuitem;
   /**
    * Checkbox menu item handed to createInspectorsWindow; #f means there is none, which
    * onCloseCleanup tests before unticking it.
    */
   static Object show$Mninspectors$Mnmenuitem;
   static Object inspector$Mntoolbar$Mnpanel;
   static Object inspector$Mntoolbar$Mnbutton$Mnback;
   /**
    * Symbols are built in the static block through Symbol.valueOf, which returns the same symbol
    * object for the same name, so updateField can compare field types against NUMBER, BOOLEAN and
    * STRING with ==.
    */
   static final SimpleSymbol ADD_FIELD;
   static final SimpleSymbol BOOLEAN;
   static final SimpleSymbol BORDER_EAST;
   static final SimpleSymbol BORDER_NORTH;
   static final SimpleSymbol BORDER_WEST;
   static final SimpleSymbol CLOSE;
   static final SimpleSymbol CLOSE_INSPECTORS;
   static final SimpleSymbol CREATE_INSPECTOR;
   static final SimpleSymbol CREATE_INSPECTORS_WINDOW;
   static final SimpleSymbol FLOW;
   static final SimpleSymbol GET_INSPECTABLE_FIELDS;
   static final SimpleSymbol GET_INSPECTABLE_OBJECTS;
   static final SimpleSymbol INIT;
   static final SimpleSymbol INSPECTABLE_OBJECTS;
   static final SimpleSymbol INSPECTORS;
   static final SimpleSymbol INSPECTOR_WINDOW_ACTIVATED;
   static final SimpleSymbol INSPECTOR_WINDOW_CLOSED;
   static final SimpleSymbol INSPECTOR_WINDOW_CLOSING;
   static final SimpleSymbol INSPECTOR_WINDOW_DEACTIVATED;
   static final SimpleSymbol INSPECTOR_WINDOW_DEICONIFIED;
   static final SimpleSymbol INSPECTOR_WINDOW_ICONIFIED;
   static final SimpleSymbol INSPECTOR_WINDOW_OPENED;
   static final SimpleSymbol LEFT;
   static final SimpleSymbol NAME;
   static final SimpleSymbol NUMBER;
   static final SimpleSymbol REGISTER_AS_INSPECTABLE;
   static final SimpleSymbol STRING;
   static final SimpleSymbol SHOW;
   static final SimpleSymbol SHOW_INSPECTORS_WINDOW;
   static final SimpleSymbol UPDATE_ALL_FIELDS;
   static final SimpleSymbol UPDATE_FIELD;
   static final SimpleSymbol UPDATE_INSPECTORS;
   static final SimpleSymbol VERTICAL;
   static final SimpleSymbol ASK_ADD_INSPECTOR;
   /**
    * Last list read in askAddInspector through getInspectableObjects; it is overwritten on every
    * call and holds #f when getList returns #f.
    */
   static Object inspectable$Mnobjects;
   /**
    * Sole module instance, created in the static block before the ModuleMethods that are bound to
    * it.
    */
   public static inspector $instance;
   /**
    * Public procedure objects, each tied to a selector that the applyN methods switch on; the
    * seven window-event ones are handed to makeWindowlistener in createInspectorsWindow.
    */
   public static final ModuleMethod ask$Mnadd$Mninspector;
   public static final ModuleMethod close$Mninspectors;
   public static final ModuleMethod create$Mninspector;
   public static final ModuleMethod create$Mninspectors$Mnwindow;
   public static final ModuleMethod get$Mninspectable$Mnobjects;
   public static final ModuleMethod register$Mnas$Mninspectable;
   static final ModuleMethod inspector$Mnwindow$Mnactivated;
   static final ModuleMethod inspector$Mnwindow$Mnclosed;
   static final ModuleMethod inspector$Mnwindow$Mnclosing;
   static final ModuleMethod inspector$Mnwindow$Mndeactivated;
   static final ModuleMethod inspector$Mnwindow$Mndeiconified;
   static final ModuleMethod inspector$Mnwindow$Mniconified;
   static final ModuleMethod inspector$Mnwindow$Mnopened;
   public static final ModuleMethod show$Mninspectors$Mnwindow;
   public static final ModuleMethod update$Mninspectors;
   /**
    * Integer 1, built once and passed through to makeConfirmDialogbox when nothing is registered.
    */
   static final IntNum ONE;
   /**
    * Callbacks with no public name: 6 and 7 back the menu item and toolbar button listeners, and
    * 23 is the show method stored on every inspector.
    */
   static final ModuleMethod addInspectorFromMenuMethod;
   static final ModuleMethod addInspectorFromToolbarMethod;
   static final ModuleMethod showInspectorsMethod;

   /**
    * Loads the required modules in a fixed order, forcing each one and running its body before
    * moving to the next, and only then resets the nine state fields to #f. The static block ends
    * by running this body, so the fields start out as #f; running it again would drop the
    * references to an existing window and its widgets. Each catch turns a required module that is
    * not Runnable into a WrongType that names Runnable.run() and the offending value.
    */
   public final void run(CallContext $ctx) {
      Consumer $result = $ctx.consumer;
      Object force = Promise.force(require.find("objects"), Runnable.class);

      try {
         Runnable module = (Runnable)force;
         module.run();
         // The same force, cast and run step repeats for every required name; each nesting level
         // only scopes the catch for its own step.
         force = Promise.force(require.find("datatable"), Runnable.class);

         try {
            module = (Runnable)force;
            module.run();
            force = Promise.force(require.find("window$Mnmenu"), Runnable.class);

            try {
               module = (Runnable)force;
               module.run();
               force = Promise.force(require.find("component"), Runnable.class);

               try {
                  module = (Runnable)force;
                  module.run();
                  force = Promise.force(require.find("container"), Runnable.class);

                  try {
                     module = (Runnable)force;
                     module.run();
                     force = Promise.force(require.find("events"), Runnable.class);

                     try {
                        module = (Runnable)force;
                        module.run();
                        force = Promise.force(require.find("frame"), Runnable.class);

                        try {
                           module = (Runnable)force;
                           module.run();
                           force = Promise.force(require.find("menu"), Runnable.class);

                           try {
                              module = (Runnable)force;
                              module.run();
                              force = Promise.force(require.find("strings"), Runnable.class);

                              try {
                                 module = (Runnable)force;
                                 module.run();
                                 force = Promise.force(require.find("text"), Runnable.class);

                                 try {
                                    module = (Runnable)force;
                                    module.run();
                                    force = Promise.force(require.find("dialog"), Runnable.class);

                                    try {
                                       module = (Runnable)force;
                                       module.run();
                                       force = Promise.force(require.find("panel"), Runnable.class);

                                       try {
                                          module = (Runnable)force;
                                          module.run();
                                          force = Promise.force(require.find("label"), Runnable.class);

                                          try {
                                             module = (Runnable)force;
                                             module.run();
                                             force = Promise.force(require.find("scrollpane"), Runnable.class);

                                             try {
                                                module = (Runnable)force;
                                                module.run();
                                                force = Promise.force(require.find("toolbar"), Runnable.class);

                                                try {
                                                   module = (Runnable)force;
                                                   module.run();
                                                   force = Promise.force(require.find("button"), Runnable.class);

                                                   try {
                                                      module = (Runnable)force;
                                                      module.run();
                                                      // Reached only when every required module above was
                                                      // forced and ran without a cast failure.
                                                      inspectors$Mnwindow = Boolean.FALSE;
                                                      inspectors$Mnpanel = Boolean.FALSE;
                                                      inspector$Mnmenubar = Boolean.FALSE;
                                                      inspector$Mnmenu = Boolean.FALSE;
                                                      inspector$Mnmenuitem = Boolean.FALSE;
                                                      show$Mninspectors$Mnmenuitem = Boolean.FALSE;
                                                      inspector$Mntoolbar$Mnpanel = Boolean.FALSE;
                                                      inspector$Mntoolbar$Mnbutton$Mnback = Boolean.FALSE;
                                                      inspectable$Mnobjects = Boolean.FALSE;
                                                   } catch (ClassCastException e) {
                                                      throw new WrongType(e, "java.lang.Runnable.run()", 1, force);
                                                   }
                                                } catch (ClassCastException e) {
                                                   throw new WrongType(e, "java.lang.Runnable.run()", 1, force);
                                                }
                                             } catch (ClassCastException e) {
                                                throw new WrongType(e, "java.lang.Runnable.run()", 1, force);
                                             }
                                          } catch (ClassCastException e) {
                                             throw new WrongType(e, "java.lang.Runnable.run()", 1, force);
                                          }
                                       } catch (ClassCastException e) {
                                          throw new WrongType(e, "java.lang.Runnable.run()", 1, force);
                                       }
                                    } catch (ClassCastException e) {
                                       throw new WrongType(e, "java.lang.Runnable.run()", 1, force);
                                    }
                                 } catch (ClassCastException e) {
                                    throw new WrongType(e, "java.lang.Runnable.run()", 1, force);
                                 }
                              } catch (ClassCastException e) {
                                 throw new WrongType(e, "java.lang.Runnable.run()", 1, force);
                              }
                           } catch (ClassCastException e) {
                              throw new WrongType(e, "java.lang.Runnable.run()", 1, force);
                           }
                        } catch (ClassCastException e) {
                           throw new WrongType(e, "java.lang.Runnable.run()", 1, force);
                        }
                     } catch (ClassCastException e) {
                        throw new WrongType(e, "java.lang.Runnable.run()", 1, force);
                     }
                  } catch (ClassCastException e) {
                     throw new WrongType(e, "java.lang.Runnable.run()", 1, force);
                  }
               } catch (ClassCastException e) {
                  throw new WrongType(e, "java.lang.Runnable.run()", 1, force);
               }
            } catch (ClassCastException e) {
               throw new WrongType(e, "java.lang.Runnable.run()", 1, force);
            }
         } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, force);
         }
      } catch (ClassCastException e) {
         throw new WrongType(e, "java.lang.Runnable.run()", 1, force);
      }
   }

   /**
    * Builds the Inspectors frame in dependency order: frame and panel first, then the menu bar
    * attached to the frame before menus go into it, then the toolbar and its button, and finally
    * pack. showMenuItem is kept so that hiding or closing can untick it; pass #f when there is
    * none. Every step forces a state field to the Swing type its callee needs, and a failed cast
    * raises WrongType naming that callee and argument index.
    */
   public static void createInspectorsWindow(Object showMenuItem) {
      inspectors$Mnwindow = frame.makeWindow("Inspectors");
      inspectors$Mnpanel = panel.makePanel();
      Object force = Promise.force(inspectors$Mnwindow, Container.class);

      try {
         Container windowContainer = (Container)force;
         force = Promise.force(inspectors$Mnpanel, JComponent.class);

         try {
            JComponent panelComponent = (JComponent)force;
            // Inspector rows go into inspectors$Mnpanel, which is wrapped in a scroll pane so the
            // rows can scroll inside the frame.
            component.addComponent$V(windowContainer, scrollpane.makeScrollpane(panelComponent), new Object[0]);
            force = Promise.force(inspectors$Mnpanel, Container.class);

            try {
               // Vertical layout stacks the rows that each inspector's init adds later, one under
               // another.
               container.setContainerLayout$V((Container)force, VERTICAL, new Object[0]);
               force = Promise.force(inspectors$Mnwindow, JFrame.class);

               try {
                  // The seven handlers go in the order opened, closing, closed, iconified,
                  // deiconified, activated, deactivated; closing and closed both end in
                  // onCloseCleanup.
                  events.addWindowlistener((JFrame)force, events.makeWindowlistener(inspector$Mnwindow$Mnopened, inspector$Mnwindow$Mnclosing, inspector$Mnwindow$Mnclosed, inspector$Mnwindow$Mniconified, inspector$Mnwindow$Mndeiconified, inspector$Mnwindow$Mnactivated, inspector$Mnwindow$Mndeactivated));
                  inspector$Mnmenubar = menu.makeMenuBar();
                  force = Promise.force(inspectors$Mnwindow, JFrame.class);

                  try {
                     JFrame windowFrame = (JFrame)force;
                     force = Promise.force(inspector$Mnmenubar, JMenuBar.class);

                     try {
                        JMenuBar menuBar = (JMenuBar)force;
                        menu.addMenuBar(windowFrame, menuBar);
                        inspector$Mnmenu = menu.makeMenu("Inspectors");
                        force = Promise.force(inspector$Mnmenubar, Container.class);

                        try {
                           Container menuBarContainer = (Container)force;
                           force = Promise.force(inspector$Mnmenu, Component.class);

                           try {
                              Component menuComponent = (Component)force;
                              component.addComponent$V(menuBarContainer, menuComponent, new Object[0]);
                              inspector$Mnmenuitem = menu.makeMenuItem("Add inspector");
                              force = Promise.force(inspector$Mnmenu, Container.class);

                              try {
                                 Container menuContainer = (Container)force;
                                 force = Promise.force(inspector$Mnmenuitem, Component.class);

                                 try {
                                    Component menuItemComponent = (Component)force;
                                    component.addComponent$V(menuContainer, menuItemComponent, new Object[0]);
                                    // The menu item and the toolbar button both lead to
                                    // askAddInspector with the inspectors frame as dialog parent.
                                    events.addActionlistener(inspector$Mnmenuitem, events.makeActionlistener(addInspectorFromMenuMethod));
                                    force = Promise.force(inspector$Mnmenubar, Container.class);

                                    try {
                                       Container windowMenuBar = (Container)force;
                                       // Adds the shared window menu built by window$Mnmenu to
                                       // this frame's menu bar, after the Inspectors menu.
                                       component.addComponent$V(windowMenuBar, window$Mnmenu.addWindowMenu(inspectors$Mnwindow), new Object[0]);
                                       show$Mninspectors$Mnmenuitem = showMenuItem;
                                       inspector$Mntoolbar$Mnpanel = toolbar.makeToolbar("Toolbar");
                                       force = Promise.force(inspector$Mntoolbar$Mnpanel, JToolBar.class);

                                       try {
                                          JToolBar toolBar = (JToolBar)force;
                                          // The toolbar is fixed in place and is then added at
                                          // BORDER_NORTH of the frame.
                                          toolbar.setToolbarFloatable(toolBar, Boolean.FALSE);
                                          force = Promise.force(inspectors$Mnwindow, Container.class);

                                          try {
                                             Container frameContainer = (Container)force;
                                             force = Promise.force(inspector$Mntoolbar$Mnpanel, Component.class);

                                             try {
                                                Component toolbarComponent = (Component)force;
                                                component.addComponent$V(frameContainer, toolbarComponent, new Object[]{BORDER_NORTH});
                                                inspector$Mntoolbar$Mnbutton$Mnback = button.makeButton("Add inspector");
                                                force = Promise.force(inspector$Mntoolbar$Mnpanel, Container.class);

                                                try {
                                                   Container toolbarContainer = (Container)force;
                                                   force = Promise.force(inspector$Mntoolbar$Mnbutton$Mnback, Component.class);

                                                   try {
                                                      Component buttonComponent = (Component)force;
                                                      component.addComponent$V(toolbarContainer, buttonComponent, new Object[0]);
                                                      events.addActionlistener(inspector$Mntoolbar$Mnbutton$Mnback, events.makeActionlistener(addInspectorFromToolbarMethod));
                                                      force = Promise.force(inspectors$Mnwindow, Window.class);

                                                      try {
                                                         // Packing comes last so the frame is sized to
                                                         // everything added above.
                                                         frame.packFrame((Window)force);
                                                      } catch (ClassCastException e) {
                                                         throw new WrongType(e, "pack-frame", 0, force);
                                                      }
                                                   } catch (ClassCastException e) {
                                                      throw new WrongType(e, "add-component", 1, force);
                                                   }
                                                } catch (ClassCastException e) {
                                                   throw new WrongType(e, "add-component", 0, force);
                                                }
                                             } catch (ClassCastException e) {
                                                throw new WrongType(e, "add-component", 1, force);
                                             }
                                          } catch (ClassCastException e) {
                                             throw new WrongType(e, "add-component", 0, force);
                                          }
                                       } catch (ClassCastException e) {
                                          throw new WrongType(e, "set-toolbar-floatable", 0, force);
                                       }
                                    } catch (ClassCastException e) {
                                       throw new WrongType(e, "add-component", 0, force);
                                    }
                                 } catch (ClassCastException e) {
                                    throw new WrongType(e, "add-component", 1, force);
                                 }
                              } catch (ClassCastException e) {
                                 throw new WrongType(e, "add-component", 0, force);
                              }
                           } catch (ClassCastException e) {
                              throw new WrongType(e, "add-component", 1, force);
                           }
                        } catch (ClassCastException e) {
                           throw new WrongType(e, "add-component", 0, force);
                        }
                     } catch (ClassCastException e) {
                        throw new WrongType(e, "add-menu-bar", 1, force);
                     }
                  } catch (ClassCastException e) {
                     throw new WrongType(e, "add-menu-bar", 0, force);
                  }
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-windowlistener", 0, force);
               }
            } catch (ClassCastException e) {
               throw new WrongType(e, "set-container-layout", 0, force);
            }
         } catch (ClassCastException e) {
            throw new WrongType(e, "make-scrollpane", 0, force);
         }
      } catch (ClassCastException e) {
         throw new WrongType(e, "add-component", 0, force);
      }
   }

   /**
    * Action-listener callback for selector 6; it ignores the event and asks for an object with the
    * inspectors frame as dialog parent.
    */
   static Object addInspectorFromMenu(Object event) {
      return askAddInspector(inspectors$Mnwindow);
   }

   /**
    * Two-step pick: a dialog lists the registered type names, then a second lists that type's
    * objects as id:name, and addInspector creates and shows the chosen inspector. Returns
    * Values.empty when either dialog returns null or the chosen type's list is #f. With nothing
    * registered it shows a confirm dialog instead. parentFrame must force to a JFrame for either
    * dialog.
    */
   public static Object askAddInspector(Object parentFrame) {
      inspectable$Mnobjects = getInspectableObjects();
      if (inspectable$Mnobjects != Boolean.FALSE) {
         Object rest = inspectable$Mnobjects;
         Object typeNames = LList.Empty;

         // Collects the cdr of each registered entry, which is the name string that
         // registerAsInspectable passes to datatable.put. It conses each one in front and then
         // reverses in place, so entries a, b, c give (c b a) and then (a b c). A list tail that
         // is not a pair raises WrongType.
         while (rest != LList.Empty) {
            Object force = Promise.force(rest, Pair.class);
            Pair pair;
            try {
               pair = (Pair)force;
            } catch (ClassCastException e) {
               throw new WrongType(e, "arg0", -2, force);
            }
            rest = pair.getCdr();
            force = Promise.force(pair.getCar(), Pair.class);
            Pair entry;
            try {
               entry = (Pair)force;
            } catch (ClassCastException e) {
               throw new WrongType(e, "cdr", 1, force);
            }
            typeNames = Pair.make(lists.cdr(entry), typeNames);
         }

         LList typeList = LList.reverseInPlace(typeNames);
         Object force = Promise.force(parentFrame, JFrame.class);
         JFrame typeDialogFrame;
         try {
            typeDialogFrame = (JFrame)force;
         } catch (ClassCastException e) {
            throw new WrongType(e, "make-input-dialogbox-multiple", 0, force);
         }

         // A null result means the dialog was cancelled; otherwise the chosen string becomes the
         // type symbol.
         Object objectType = dialog.makeInputDialogboxMultiple(typeDialogFrame, "Object type", "Add inspector", typeList);
         if (objectType == null) {
            return Values.empty;
         } else {
            force = Promise.force(objectType, CharSequence.class);
            CharSequence typeString;
            try {
               typeString = (CharSequence)force;
            } catch (ClassCastException e) {
               throw new WrongType(e, "string->symbol", 1, force);
            }
            // string->symbol interns the chosen text, and that symbol keys both the object list
            // lookup and the later inspector name.
            SimpleSymbol typeSymbol = misc.string$To$Symbol(typeString);
            // The loops below require each entry of this list to be a pair whose car is a numeric
            // ID and whose cdr answers the name message.
            Object objectList = datatable.getList(typeSymbol);
            if (objectList == Boolean.FALSE) {
               return Values.empty;
            } else {
               // the ID list and the name list are built but not used
               rest = objectList;
               Object ids = LList.Empty;
               while (rest != LList.Empty) {
                  force = Promise.force(rest, Pair.class);
                  Pair pair;
                  try {
                     pair = (Pair)force;
                  } catch (ClassCastException e) {
                     throw new WrongType(e, "arg0", -2, force);
                  }
                  rest = pair.getCdr();
                  force = Promise.force(pair.getCar(), Pair.class);
                  Pair entry;
                  try {
                     entry = (Pair)force;
                  } catch (ClassCastException e) {
                     throw new WrongType(e, "car", 1, force);
                  }
                  ids = Pair.make(lists.car(entry), ids);
               }

               LList.reverseInPlace(ids);
               rest = objectList;
               Object names = LList.Empty;
               while (rest != LList.Empty) {
                  force = Promise.force(rest, Pair.class);
                  Pair pair;
                  try {
                     pair = (Pair)force;
                  } catch (ClassCastException e) {
                     throw new WrongType(e, "arg0", -2, force);
                  }
                  rest = pair.getCdr();
                  force = Promise.force(pair.getCar(), Pair.class);
                  Pair entry;
                  try {
                     entry = (Pair)force;
                  } catch (ClassCastException e) {
                     throw new WrongType(e, "cdr", 1, force);
                  }
                  names = Pair.make(objects.ask$V(lists.cdr(entry), NAME, new Object[0]), names);
               }

               LList.reverseInPlace(names);
               rest = objectList;
               Object display = LList.Empty;
               // Builds one display string per object by joining ID and name with a colon, e.g. ID
               // 12 and name Door give "12:Door". addInspector splits on that colon, so this
               // format and that split must stay in step.
               while (rest != LList.Empty) {
                  force = Promise.force(rest, Pair.class);
                  Pair pair;
                  try {
                     pair = (Pair)force;
                  } catch (ClassCastException e) {
                     throw new WrongType(e, "arg0", -2, force);
                  }
                  rest = pair.getCdr();
                  force = Promise.force(pair.getCar(), Pair.class);
                  Pair entry;
                  try {
                     entry = (Pair)force;
                  } catch (ClassCastException e) {
                     throw new WrongType(e, "car", 1, force);
                  }
                  Object[] parts = new Object[3];
                  // An ID that is not a Number fails this cast and raises WrongType naming
                  // number->string.
                  force = Promise.force(lists.car(entry), Number.class);
                  Number id;
                  try {
                     id = (Number)force;
                  } catch (ClassCastException e) {
                     throw new WrongType(e, "number->string", 1, force);
                  }
                  parts[0] = numbers.number$To$String(id);
                  parts[1] = ":";
                  parts[2] = objects.ask$V(lists.cdr(entry), NAME, new Object[0]);
                  display = Pair.make(kawa.lib.strings.stringAppend(parts), display);
               }

               LList displayList = LList.reverseInPlace(display);
               force = Promise.force(parentFrame, JFrame.class);
               JFrame idDialogFrame;
               try {
                  idDialogFrame = (JFrame)force;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "make-input-dialogbox-multiple", 0, force);
               }

               Object objectID = dialog.makeInputDialogboxMultiple(idDialogFrame, "Object ID", "Add inspector", displayList);
               // Cancelling the second dialog also ends in Values.empty; otherwise the chosen
               // display string and the type symbol go to addInspector.
               return objectID != null ? addInspector(objectID, typeSymbol, parentFrame) : Values.empty;
            }
         }
      } else {
         Object force = Promise.force(parentFrame, JFrame.class);

         try {
            // ONE is passed through as the second argument, and the confirm dialog's result is
            // returned to the caller.
            return dialog.makeConfirmDialogbox$V((JFrame)force, ONE, "Sorry, no inspectable objects", new Object[0]);
         } catch (ClassCastException e) {
            throw new WrongType(e, "make-confirm-dialogbox", 0, force);
         }
      }
   }

   /**
    * Same as addInspectorFromMenu, but bound to the toolbar button through selector 7.
    */
   static Object addInspectorFromToolbar(Object event) {
      return askAddInspector(inspectors$Mnwindow);
   }

   /**
    * Makes the inspectors frame's visibility match the flag. It does nothing when no frame exists,
    * or when the current visibility equals the flag under IsEqual, so a visible frame asked for #t
    * returns at once. Any value except #f shows the frame, but only Boolean values can equal the
    * current state, so a non-Boolean true value reaches the set step whenever a frame exists.
    */
   public static void showInspectorsWindow(Object force$Mnvisible) {
      if (inspectors$Mnwindow != Boolean.FALSE) {
         Object force = Promise.force(inspectors$Mnwindow, Component.class);
         Component windowComponent;

         try {
            windowComponent = (Component)force;
         } catch (ClassCastException e) {
            throw new WrongType(e, "get-component-visible", 0, force);
         }

         if (IsEqual.apply(component.getComponentVisible(windowComponent) ? Boolean.TRUE : Boolean.FALSE, force$Mnvisible)) {
            return;
         }
      } else if (inspectors$Mnwindow == Boolean.FALSE) {
         return;
      }

      Object force = Promise.force(inspectors$Mnwindow, Component.class);
      Component windowComponent;

      try {
         windowComponent = (Component)force;
      } catch (ClassCastException e) {
         throw new WrongType(e, "set-component-visible", 0, force);
      }

      // Scheme truth applies: only #f hides the frame, so 0 or an empty string would show it.
      boolean visible = Promise.force(force$Mnvisible) != Boolean.FALSE;
      component.setComponentVisible(windowComponent, visible);
      // Showing registers the frame in the shared window menu under "Inspectors"; hiding takes it
      // out and unticks the show item through onCloseCleanup.
      if (force$Mnvisible != Boolean.FALSE) {
         window$Mnmenu.addToWindowMenu(inspectors$Mnwindow, "Inspectors");
      } else {
         onCloseCleanup();
      }
   }

   /**
    * Shared by hiding and by both the closing and closed window events, so it can run more than
    * once for one close. It removes the frame from the window menu and unticks the show menu item
    * when one was given.
    */
   static void onCloseCleanup() {
      window$Mnmenu.removeFromWindowMenu(inspectors$Mnwindow);
      if (show$Mninspectors$Mnmenuitem != Boolean.FALSE) {
         Object force = Promise.force(show$Mninspectors$Mnmenuitem, JCheckBoxMenuItem.class);

         try {
            JCheckBoxMenuItem item = (JCheckBoxMenuItem)force;
            menu.setCheckboxMenuItem(item, Boolean.FALSE);
         } catch (ClassCastException e) {
            throw new WrongType(e, "set-checkbox-menu-item", 0, force);
         }
      }
   }

   /**
    * Window-listener callbacks for selectors 10 to 16; each formats its own event name as a trace
    * line through Format, and only closing and closed do anything more.
    */
   static void inspectorWindowOpened(Object event) {
      Format.formatToWriter(null, "inspector-window-opened~%~!", new Object[0]);
   }

   static void inspectorWindowClosing(Object event) {
      Format.formatToWriter(null, "inspector-window-closing~%~!", new Object[0]);
      onCloseCleanup();
   }

   static void inspectorWindowClosed(Object event) {
      Format.formatToWriter(null, "inspector-window-closed~%~!", new Object[0]);
      onCloseCleanup();
   }

   static void inspectorWindowIconified(Object event) {
      Format.formatToWriter(null, "inspector-window-iconified~%~!", new Object[0]);
   }

   static void inspectorWindowDeiconified(Object event) {
      Format.formatToWriter(null, "inspector-window-deiconified~%~!", new Object[0]);
   }

   static void inspectorWindowActivated(Object event) {
      Format.formatToWriter(null, "inspector-window-activated~%~!", new Object[0]);
   }

   static void inspectorWindowDeactivated(Object event) {
      Format.formatToWriter(null, "inspector-window-deactivated~%~!", new Object[0]);
   }

   /**
    * Builds an inspector for object, initialises it, and adds one field row per entry of the
    * object's get-inspectable-fields answer, then stores the inspector in datatable under
    * inspectors, keyed by name. INIT must come before the fields, because init sets the row layout
    * and label and puts the row into the shared panel. createInspectorsWindow must have run, since
    * init forces the shared panel and frame. When the object answers #f, the inspector shows only
    * its label.
    */
   public static Object createInspector(Object name, Object object, Object parentFrame) {
      hashtable.HashTable newInspector = makeObjectInspector(name, object, parentFrame);
      Object inspectableFields = objects.ask$V(object, GET_INSPECTABLE_FIELDS, new Object[0]);
      objects.ask$V(newInspector, INIT, new Object[0]);
      if (inspectableFields != Boolean.FALSE) {
         Object rest = inspectableFields;
         Object result = LList.Empty;

         while (rest != LList.Empty) {
            Object force = Promise.force(rest, Pair.class);
            Pair pair;
            try {
               pair = (Pair)force;
            } catch (ClassCastException e) {
               throw new WrongType(e, "arg0", -2, force);
            }
            rest = pair.getCdr();
            Object field = pair.getCar();
            force = Promise.force(field, Pair.class);
            Pair fieldPair;
            try {
               fieldPair = (Pair)force;
            } catch (ClassCastException e) {
               throw new WrongType(e, "car", 1, force);
            }
            // Each field entry is a list (name type label), for example (x number "X"); car, cadr
            // and caddr take the three parts, so every entry needs at least three elements.
            Object fieldName = lists.car(fieldPair);
            Object fieldType = lists.cadr(field);
            Object fieldLabel = lists.caddr(field);
            // add-field receives the inspector itself ahead of these three values, which is why
            // its method takes four arguments.
            result = Pair.make(objects.ask$V(newInspector, ADD_FIELD, new Object[]{fieldName, fieldType, fieldLabel}), result);
         }

         LList.reverseInPlace(result);
      }

      // Returns whatever datatable.put returns; the name is the key that addInspector later uses
      // to read the inspector back.
      return datatable.put(INSPECTORS, name, newInspector);
   }

   /**
    * Makes one inspector as an object that answers messages. A fresh objectInspectorFrame holds
    * that inspector's state, and its five ModuleMethods are stored on the object under init,
    * add-field, update-field, update-all-fields and close, while show uses the module-wide
    * showInspectorsMethod. Each method's module is its own frame, so a call reaches that
    * inspector's state only.
    */
   static hashtable.HashTable makeObjectInspector(Object name, Object object, Object parentFrame) {
      // Per-inspector state: the inspector's name and inspected object, the row panel and its
      // label, and fields, a list of (name type textfield) entries kept in the order they were
      // added.
      class objectInspectorFrame extends ModuleBody {
         Object fields;
         Object name;
         Object object;
         JPanel the$Mninspector$Mnpanel;
         JLabel the$Mninspector$Mnlabel;
         /**
          * Selectors 1 to 5 belong to this frame and are routed by its own applyN/matchN methods,
          * apart from the module's selectors 6 to 23.
          */
         final ModuleMethod initMethod = new ModuleMethod(this, 1, (Object)null, 4097);
         final ModuleMethod addFieldMethod;
         final ModuleMethod updateFieldMethod;
         final ModuleMethod updateAllFieldsMethod;
         final ModuleMethod closeMethod;

         /**
          * Lays the row out left to right, shows the inspector name in the label, then adds the
          * row to the shared inspectors panel and repacks the frame. Forcing inspectors$Mnpanel to
          * a Container raises WrongType if createInspectorsWindow has not run.
          */
         void init(Object self) {
            container.setContainerLayout$V(this.the$Mninspector$Mnpanel, inspector.FLOW, new Object[]{inspector.LEFT});
            component.addComponent$V(this.the$Mninspector$Mnpanel, this.the$Mninspector$Mnlabel, new Object[0]);
            text.setText(this.the$Mninspector$Mnlabel, strings.toString(this.name));
            Object force = Promise.force(inspector.inspectors$Mnpanel, Container.class);

            try {
               component.addComponent$V((Container)force, this.the$Mninspector$Mnpanel, new Object[0]);
               force = Promise.force(inspector.inspectors$Mnwindow, Window.class);

               try {
                  frame.packFrame((Window)force);
               } catch (ClassCastException e) {
                  throw new WrongType(e, "pack-frame", 0, force);
               }
            } catch (ClassCastException e) {
               throw new WrongType(e, "add-component", 0, force);
            }
         }

         /**
          * Adds one labelled text field to the row: the label goes west and a 15-column field goes
          * east, inside a small panel appended to the row. The entry (name type textfield) is
          * added at the end of fields, which keeps the add order for updateAllFields. It then
          * sends update-field to self, so the new field shows the current value at once.
          */
         Object addField(Object self, Object newFieldName, Object newFieldType, Object newFieldLabel) {
            JPanel thePanel = panel.makePanel();
            JTextField theField = text.makeTextfield("", 15);
            JLabel theFieldName = label.makeLabel();
            component.addComponent$V(thePanel, theFieldName, new Object[]{inspector.BORDER_WEST});
            text.setText(theFieldName, newFieldLabel);
            component.addComponent$V(thePanel, theField, new Object[]{inspector.BORDER_EAST});
            component.addComponent$V(this.the$Mninspector$Mnpanel, thePanel, new Object[0]);
            // Appending a one-element list adds at the tail; fields starts as the empty list set
            // in makeObjectInspector.
            this.fields = append.append$V(new Object[]{this.fields, LList.list1(LList.list3(newFieldName, newFieldType, theField))});
            Object force = Promise.force(inspector.inspectors$Mnwindow, Window.class);

            try {
               frame.packFrame((Window)force);
            } catch (ClassCastException e) {
               throw new WrongType(e, "pack-frame", 0, force);
            }

            return objects.ask$V(self, inspector.UPDATE_FIELD, new Object[]{newFieldName});
         }

         /**
          * Reads the value by sending fieldName as a message to the inspected object, finds the
          * matching entry, and writes text into that entry's field. number shows number->string,
          * boolean shows "#t" or "#f", string shows the value unchanged, and any other type gets
          * Values.empty. Nothing happens when the object is the empty list or fieldName has no
          * entry. A number-typed value that is not a Number raises WrongType.
          */
         void updateField(Object self, Object fieldName) {
            if (!lists.isNull(this.object)) {
               Object value = objects.ask$V(this.object, fieldName, new Object[0]);
               // assoc compares names with equal? and returns the whole (name type textfield)
               // entry, or #f when none matches.
               Object field = lists.assoc(fieldName, this.fields);
               if (field != Boolean.FALSE) {
                  Object fieldType = lists.cadr(field);
                  Object fieldText = lists.caddr(field);
                  Object shown;
                  if (fieldType == inspector.NUMBER) {
                     Object force = Promise.force(value, Number.class);
                     Number number;

                     try {
                        number = (Number)force;
                     } catch (ClassCastException e) {
                        throw new WrongType(e, "number->string", 1, force);
                     }

                     shown = numbers.number$To$String(number);
                  } else if (fieldType == inspector.BOOLEAN) {
                     // Only #f shows as "#f"; any other value, including 0 or an empty string,
                     // shows as "#t".
                     shown = value != Boolean.FALSE ? "#t" : "#f";
                  } else if (fieldType == inspector.STRING) {
                     shown = value;
                  } else {
                     shown = Values.empty;
                  }

                  // fieldText is the JTextField that addField stored as the third element of the
                  // entry.
                  text.setText(fieldText, shown);
               }
            }
         }

         /**
          * Sends update-field to self for every entry in fields, in add order, and returns the
          * list of results, reversed back into that order after being consed in front.
          */
         LList updateAllFields(Object self) {
            Object rest = this.fields;
            Object result = LList.Empty;

            while (rest != LList.Empty) {
               Object force = Promise.force(rest, Pair.class);
               Pair pair;
               try {
                  pair = (Pair)force;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, force);
               }
               rest = pair.getCdr();
               force = Promise.force(pair.getCar(), Pair.class);
               Pair field;
               try {
                  field = (Pair)force;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "car", 1, force);
               }
               result = Pair.make(objects.ask$V(self, inspector.UPDATE_FIELD, new Object[]{lists.car(field)}), result);
            }

            return LList.reverseInPlace(result);
         }

         /**
          * Takes this inspector's row out of the shared panel and repacks the frame. Nothing here
          * removes the inspector from datatable, so it stays stored under inspectors.
          */
         void close(Object self) {
            if ((Object)this.the$Mninspector$Mnpanel != Boolean.FALSE) {
               Object force = Promise.force(inspector.inspectors$Mnpanel, Container.class);

               try {
                  component.removeComponent((Container)force, this.the$Mninspector$Mnpanel);
                  force = Promise.force(inspector.inspectors$Mnwindow, Window.class);

                  try {
                     frame.packFrame((Window)force);
                  } catch (ClassCastException e) {
                     throw new WrongType(e, "pack-frame", 0, force);
                  }
               } catch (ClassCastException e) {
                  throw new WrongType(e, "remove-component", 0, force);
               }
            }
         }

         /**
          * Binds the four remaining methods to this frame with selectors 2 to 5 and tags each one
          * with a location property.
          */
         public objectInspectorFrame() {
            PropertySet properties = this.initMethod;
            properties.setProperty("source-location", "/Users/example-user/Documents/Projects/hypedyn.git/src/common/inspector.scm:192");
            this.addFieldMethod = new ModuleMethod(this, 2, (Object)null, 16388);
            properties = this.addFieldMethod;
            properties.setProperty("source-location", "/Users/example-user/Documents/Projects/hypedyn.git/src/common/inspector.scm:228");
            this.updateFieldMethod = new ModuleMethod(this, 3, (Object)null, 8194);
            properties = this.updateFieldMethod;
            properties.setProperty("source-location", "/Users/example-user/Documents/Projects/hypedyn.git/src/common/inspector.scm:248");
            this.updateAllFieldsMethod = new ModuleMethod(this, 4, (Object)null, 4097);
            properties = this.updateAllFieldsMethod;
            properties.setProperty("source-location", "/Users/example-user/Documents/Projects/hypedyn.git/src/common/inspector.scm:266");
            this.closeMethod = new ModuleMethod(this, 5, (Object)null, 4097);
            properties = this.closeMethod;
            properties.setProperty("source-location", "/Users/example-user/Documents/Projects/hypedyn.git/src/common/inspector.scm:272");
         }

         /**
          * Routes one-argument calls: init (1), update-all-fields (4) and close (5); the methods
          * that return nothing give Values.empty.
          */
         public Object apply1(ModuleMethod method, Object arg) {
            switch(method.selector) {
            case 1:
               this.init(arg);
               return Values.empty;
            case 4:
               return this.updateAllFields(arg);
            case 5:
               this.close(arg);
               return Values.empty;
            default:
               return super.apply1(method, arg);
            }
         }

         /**
          * Accepts a one-argument call for those selectors by storing the argument and procedure
          * in the context and returning 0; any other selector goes to the superclass.
          */
         public int match1(ModuleMethod proc, Object value1, CallContext context) {
            switch(proc.selector) {
            case 1:
            case 4:
            case 5:
               context.value1 = value1;
               context.proc = proc;
               context.pc = 1;
               return 0;
            default:
               return super.match1(proc, value1, context);
            }
         }

         /**
          * update-field (3) takes self and a field name.
          */
         public Object apply2(ModuleMethod method, Object arg1, Object arg2) {
            if (method.selector == 3) {
               this.updateField(arg1, arg2);
               return Values.empty;
            } else {
               return super.apply2(method, arg1, arg2);
            }
         }

         public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
            if (proc.selector == 3) {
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
          * add-field (2) takes self plus the field's name, type and label.
          */
         public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) {
            if (method.selector == 2) {
               return this.addField(arg1, arg2, arg3, arg4);
            } else {
               return super.apply4(method, arg1, arg2, arg3, arg4);
            }
         }

         public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
            if (proc.selector == 2) {
               context.value1 = value1;
               context.value2 = value2;
               context.value3 = value3;
               context.value4 = value4;
               context.proc = proc;
               context.pc = 4;
               return 0;
            } else {
               return super.match4(proc, value1, value2, value3, value4, context);
            }
         }

         /**
          * Calls made through the generic context path end in ModuleMethod.applyError.
          */
         public void apply(CallContext context) {
            ModuleMethod.applyError();
         }
      }

      // name and object are set before the named object is made, because newMakeNamedObject reads
      // the frame's name.
      objectInspectorFrame inspectorFrame = new objectInspectorFrame();
      inspectorFrame.name = name;
      inspectorFrame.object = object;
      hashtable.HashTable namedObject = objects.newMakeNamedObject(inspectorFrame.name);
      hashtable.HashTable thisObject = objects.newObject$V(new Object[]{namedObject});
      inspectorFrame.the$Mninspector$Mnpanel = panel.makePanel();
      inspectorFrame.the$Mninspector$Mnlabel = label.makeLabel();
      inspectorFrame.fields = LList.Empty;
      // Binds the messages: all inspectors share one show method, while the other five belong to
      // this frame alone.
      objects.objPut(thisObject, INIT, inspectorFrame.initMethod);
      objects.objPut(thisObject, SHOW, showInspectorsMethod);
      objects.objPut(thisObject, ADD_FIELD, inspectorFrame.addFieldMethod);
      objects.objPut(thisObject, UPDATE_FIELD, inspectorFrame.updateFieldMethod);
      objects.objPut(thisObject, UPDATE_ALL_FIELDS, inspectorFrame.updateAllFieldsMethod);
      objects.objPut(thisObject, CLOSE, inspectorFrame.closeMethod);
      return thisObject;
   }

   /**
    * Refreshes every stored inspector by sending it update-all-fields, but only when
    * datatable.isDirty() is not #f. When that test fails or no inspectors are stored, it returns
    * Values.empty. The cdr of each entry in the inspectors list is the inspector itself. Nothing
    * here resets the dirty state.
    */
   public static Object updateInspectors() {
      if (datatable.isDirty() != Boolean.FALSE) {
         Object theInspectors = datatable.getList(INSPECTORS);
         if (theInspectors != Boolean.FALSE) {
            Object rest = theInspectors;
            Object result = LList.Empty;

            while (rest != LList.Empty) {
               Object force = Promise.force(rest, Pair.class);
               Pair pair;
               try {
                  pair = (Pair)force;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, force);
               }
               rest = pair.getCdr();
               force = Promise.force(pair.getCar(), Pair.class);
               Pair entry;
               try {
                  entry = (Pair)force;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "cdr", 1, force);
               }
               Object insp = lists.cdr(entry);
               result = Pair.make(objects.ask$V(insp, UPDATE_ALL_FIELDS, new Object[0]), result);
            }

            return LList.reverseInPlace(result);
         }
      }

      return Values.empty;
   }

   /**
    * Sends close to every stored inspector, which removes its row from the shared panel. Returns
    * the list of results in stored order, or Values.empty when no inspectors are stored.
    */
   public static Object closeInspectors() {
      Object theInspectors = datatable.getList(INSPECTORS);
      if (theInspectors == Boolean.FALSE) {
         return Values.empty;
      } else {
         Object rest = theInspectors;
         Object result = LList.Empty;

         while (rest != LList.Empty) {
            Object force = Promise.force(rest, Pair.class);
            Pair pair;
            try {
               pair = (Pair)force;
            } catch (ClassCastException e) {
               throw new WrongType(e, "arg0", -2, force);
            }
            rest = pair.getCdr();
            force = Promise.force(pair.getCar(), Pair.class);
            Pair entry;
            try {
               entry = (Pair)force;
            } catch (ClassCastException e) {
               throw new WrongType(e, "cdr", 1, force);
            }
            Object insp = lists.cdr(entry);
            result = Pair.make(objects.ask$V(insp, CLOSE, new Object[0]), result);
         }

         return LList.reverseInPlace(result);
      }
   }

   /**
    * Registers a type under inspectable-objects, with the symbol's name as the value; for example,
    * the symbol node stores "node", which is what askAddInspector lists. An argument that is not a
    * Symbol raises WrongType naming symbol->string.
    */
   public static Object registerAsInspectable(Object objectType) {
      SimpleSymbol key = INSPECTABLE_OBJECTS;
      Object force = Promise.force(objectType, Symbol.class);
      Symbol typeSymbol;

      try {
         typeSymbol = (Symbol)force;
      } catch (ClassCastException e) {
         throw new WrongType(e, "symbol->string", 1, force);
      }

      return datatable.put(key, objectType, misc.symbol$To$String(typeSymbol));
   }

   /**
    * Reads the registered types straight from datatable; askAddInspector treats #f as nothing
    * registered.
    */
   public static Object getInspectableObjects() {
      return datatable.getList(INSPECTABLE_OBJECTS);
   }

   /**
    * Parses a chosen display string such as "12:Door" back into ID 12 and name Door, then looks up
    * that type's object with that ID. It builds the inspector name, e.g. type node gives "node:
    * Door (12)", creates the inspector and sends it show, which makes the inspectors frame
    * visible. When no object is found it returns Values.empty, but only after the name has been
    * built.
    */
   static Object addInspector(Object objectID, Object objectTypeSymbol, Object parentFrame) {
      Object force = Promise.force(objectID, CharSequence.class);
      CharSequence idString;

      try {
         idString = (CharSequence)force;
      } catch (ClassCastException e) {
         throw new WrongType(e, "regex-split", 2, force);
      }

      // the ID string has the form "number:name"
      LList splitID = regex.regexSplit(":", idString);
      // Only the second piece is kept as the name, so "12:a:b" yields the name a; a string with no
      // colon has no second piece and fails in cadr.
      Object idName = lists.cadr(splitID);
      Pair first;

      try {
         first = (Pair)splitID;
      } catch (ClassCastException e) {
         throw new WrongType(e, "car", 1, splitID);
      }

      force = Promise.force(lists.car(first), CharSequence.class);
      CharSequence numberString;

      try {
         numberString = (CharSequence)force;
      } catch (ClassCastException e) {
         throw new WrongType(e, "string->number", 1, force);
      }

      // string->number gives #f for a first piece that is not numeric, and that #f then fails the
      // Number cast below with WrongType.
      Object idNumber = numbers.string$To$Number(numberString);
      // The check below treats #f as no object of that type with that ID.
      Object theObject = datatable.get(objectTypeSymbol, idNumber);
      Object[] parts = new Object[6];
      force = Promise.force(objectTypeSymbol, Symbol.class);
      Symbol typeSymbol;

      try {
         typeSymbol = (Symbol)force;
      } catch (ClassCastException e) {
         throw new WrongType(e, "symbol->string", 1, force);
      }

      parts[0] = misc.symbol$To$String(typeSymbol);
      parts[1] = ": ";
      parts[2] = idName;
      parts[3] = " (";
      force = Promise.force(idNumber, Number.class);
      Number number;

      try {
         number = (Number)force;
      } catch (ClassCastException e) {
         throw new WrongType(e, "number->string", 1, force);
      }

      parts[4] = numbers.number$To$String(number);
      parts[5] = ")";
      FString inspectorName = kawa.lib.strings.stringAppend(parts);
      if (theObject != Boolean.FALSE) {
         createInspector(inspectorName, theObject, parentFrame);
         // The inspector is read back from datatable by the same name that createInspector stored
         // it under.
         Object theInspector = datatable.get(INSPECTORS, inspectorName);
         return objects.ask$V(theInspector, SHOW, new Object[]{Boolean.TRUE});
      } else {
         return Values.empty;
      }
   }

   /**
    * Registers this module instance with ModuleInfo; the static block runs it once.
    */
   public inspector() {
      ModuleInfo.register(this);
   }

   /**
    * Zero-argument procedures: update-inspectors (18), close-inspectors (19) and
    * get-inspectable-objects (21).
    */
   public Object apply0(ModuleMethod method) {
      switch(method.selector) {
      case 18:
         return updateInspectors();
      case 19:
         return closeInspectors();
      case 21:
         return getInspectableObjects();
      default:
         return super.apply0(method);
      }
   }

   /**
    * Returning 0 accepts the call and records the procedure with no arguments; any other selector
    * falls to the superclass.
    */
   public int match0(ModuleMethod proc, CallContext context) {
      switch(proc.selector) {
      case 18:
      case 19:
      case 21:
         context.proc = proc;
         context.pc = 0;
         return 0;
      default:
         return super.match0(proc, context);
      }
   }

   /**
    * One-argument procedures and callbacks, selectors 6 to 16, 20 and 22; targets that return
    * nothing give Values.empty.
    */
   public Object apply1(ModuleMethod method, Object arg) {
      switch(method.selector) {
      case 6:
         return addInspectorFromMenu(arg);
      case 7:
         return addInspectorFromToolbar(arg);
      case 8:
         createInspectorsWindow(arg);
         return Values.empty;
      case 9:
         showInspectorsWindow(arg);
         return Values.empty;
      case 10:
         inspectorWindowOpened(arg);
         return Values.empty;
      case 11:
         inspectorWindowClosing(arg);
         return Values.empty;
      case 12:
         inspectorWindowClosed(arg);
         return Values.empty;
      case 13:
         inspectorWindowIconified(arg);
         return Values.empty;
      case 14:
         inspectorWindowDeiconified(arg);
         return Values.empty;
      case 15:
         inspectorWindowActivated(arg);
         return Values.empty;
      case 16:
         inspectorWindowDeactivated(arg);
         return Values.empty;
      case 20:
         return registerAsInspectable(arg);
      case 22:
         return askAddInspector(arg);
      default:
         return super.apply1(method, arg);
      }
   }

   /**
    * Stores the single argument and procedure in the context for every selector that apply1
    * handles, keeping both switches in step.
    */
   public int match1(ModuleMethod proc, Object value1, CallContext context) {
      switch(proc.selector) {
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 20:
      case 22:
         context.value1 = value1;
         context.proc = proc;
         context.pc = 1;
         return 0;
      default:
         return super.match1(proc, value1, context);
      }
   }

   /**
    * create-inspector (17) takes a name, an object and a parent frame.
    */
   public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3) {
      return method.selector == 17 ? createInspector(arg1, arg2, arg3) : super.apply3(method, arg1, arg2, arg3);
   }

   public int match3(ModuleMethod proc, Object value1, Object value2, Object value3, CallContext context) {
      if (proc.selector == 17) {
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
    * Selector 23 backs the show message on each inspector, which is called with the inspector and
    * a flag and shows the inspectors frame whatever the flag is.
    */
   public Object apply2(ModuleMethod method, Object arg1, Object arg2) {
      if (method.selector == 23) {
         // the inspector's "show" message always shows the inspectors window
         showInspectorsWindow(Boolean.TRUE);
         return Values.empty;
      } else {
         return super.apply2(method, arg1, arg2);
      }
   }

   public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
      if (proc.selector == 23) {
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
    * Calls made through the generic context path end in ModuleMethod.applyError.
    */
   public void apply(CallContext context) {
      ModuleMethod.applyError();
   }

   static {
      // Symbols are created first, because several ModuleMethods below take them as their names.
      ASK_ADD_INSPECTOR = Symbol.valueOf("ask-add-inspector");
      GET_INSPECTABLE_OBJECTS = Symbol.valueOf("get-inspectable-objects");
      REGISTER_AS_INSPECTABLE = Symbol.valueOf("register-as-inspectable");
      CLOSE_INSPECTORS = Symbol.valueOf("close-inspectors");
      UPDATE_INSPECTORS = Symbol.valueOf("update-inspectors");
      CREATE_INSPECTOR = Symbol.valueOf("create-inspector");
      INSPECTOR_WINDOW_DEACTIVATED = Symbol.valueOf("inspector-window-deactivated");
      INSPECTOR_WINDOW_ACTIVATED = Symbol.valueOf("inspector-window-activated");
      INSPECTOR_WINDOW_DEICONIFIED = Symbol.valueOf("inspector-window-deiconified");
      INSPECTOR_WINDOW_ICONIFIED = Symbol.valueOf("inspector-window-iconified");
      INSPECTOR_WINDOW_CLOSED = Symbol.valueOf("inspector-window-closed");
      INSPECTOR_WINDOW_CLOSING = Symbol.valueOf("inspector-window-closing");
      INSPECTOR_WINDOW_OPENED = Symbol.valueOf("inspector-window-opened");
      SHOW_INSPECTORS_WINDOW = Symbol.valueOf("show-inspectors-window");
      CREATE_INSPECTORS_WINDOW = Symbol.valueOf("create-inspectors-window");
      STRING = Symbol.valueOf("string");
      BOOLEAN = Symbol.valueOf("boolean");
      NUMBER = Symbol.valueOf("number");
      UPDATE_FIELD = Symbol.valueOf("update-field");
      BORDER_EAST = Symbol.valueOf("border-east");
      BORDER_WEST = Symbol.valueOf("border-west");
      SHOW = Symbol.valueOf("show");
      LEFT = Symbol.valueOf("left");
      FLOW = Symbol.valueOf("flow");
      ONE = IntNum.make(1);
      NAME = Symbol.valueOf("name");
      INSPECTABLE_OBJECTS = Symbol.valueOf("inspectable-objects");
      CLOSE = Symbol.valueOf("close");
      UPDATE_ALL_FIELDS = Symbol.valueOf("update-all-fields");
      INSPECTORS = Symbol.valueOf("inspectors");
      ADD_FIELD = Symbol.valueOf("add-field");
      INIT = Symbol.valueOf("init");
      GET_INSPECTABLE_FIELDS = Symbol.valueOf("get-inspectable-fields");
      BORDER_NORTH = Symbol.valueOf("border-north");
      VERTICAL = Symbol.valueOf("vertical");
      // The instance must exist before any ModuleMethod is bound to it.
      $instance = new inspector();
      inspector module = $instance;
      // Methods created with a null name are held only in package-private fields and reached
      // through the listeners and inspector objects that store them.
      ModuleMethod method = new ModuleMethod(module, 6, (Object)null, 4097);
      PropertySet properties = method;
      properties.setProperty("source-location", "/Users/example-user/Documents/Projects/hypedyn.git/src/common/inspector.scm:103");
      addInspectorFromMenuMethod = method;
      method = new ModuleMethod(module, 7, (Object)null, 4097);
      properties = method;
      properties.setProperty("source-location", "/Users/example-user/Documents/Projects/hypedyn.git/src/common/inspector.scm:122");
      addInspectorFromToolbarMethod = method;
      create$Mninspectors$Mnwindow = new ModuleMethod(module, 8, CREATE_INSPECTORS_WINDOW, 4097);
      show$Mninspectors$Mnwindow = new ModuleMethod(module, 9, SHOW_INSPECTORS_WINDOW, 4097);
      inspector$Mnwindow$Mnopened = new ModuleMethod(module, 10, INSPECTOR_WINDOW_OPENED, 4097);
      inspector$Mnwindow$Mnclosing = new ModuleMethod(module, 11, INSPECTOR_WINDOW_CLOSING, 4097);
      inspector$Mnwindow$Mnclosed = new ModuleMethod(module, 12, INSPECTOR_WINDOW_CLOSED, 4097);
      inspector$Mnwindow$Mniconified = new ModuleMethod(module, 13, INSPECTOR_WINDOW_ICONIFIED, 4097);
      inspector$Mnwindow$Mndeiconified = new ModuleMethod(module, 14, INSPECTOR_WINDOW_DEICONIFIED, 4097);
      inspector$Mnwindow$Mnactivated = new ModuleMethod(module, 15, INSPECTOR_WINDOW_ACTIVATED, 4097);
      inspector$Mnwindow$Mndeactivated = new ModuleMethod(module, 16, INSPECTOR_WINDOW_DEACTIVATED, 4097);
      create$Mninspector = new ModuleMethod(module, 17, CREATE_INSPECTOR, 12291);
      update$Mninspectors = new ModuleMethod(module, 18, UPDATE_INSPECTORS, 0);
      close$Mninspectors = new ModuleMethod(module, 19, CLOSE_INSPECTORS, 0);
      register$Mnas$Mninspectable = new ModuleMethod(module, 20, REGISTER_AS_INSPECTABLE, 4097);
      get$Mninspectable$Mnobjects = new ModuleMethod(module, 21, GET_INSPECTABLE_OBJECTS, 0);
      ask$Mnadd$Mninspector = new ModuleMethod(module, 22, ASK_ADD_INSPECTOR, 4097);
      // This is the last method bound; afterwards the body runs, loading the required modules and
      // resetting the state fields to #f.
      method = new ModuleMethod(module, 23, (Object)null, 8194);
      properties = method;
      properties.setProperty("source-location", "/Users/example-user/Documents/Projects/hypedyn.git/src/common/inspector.scm:205");
      showInspectorsMethod = method;
      ((ModuleBody)$instance).run();
   }
}
