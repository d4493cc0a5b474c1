/*
 * Builds and manages a Properties dialog that edits story and reader settings kept by
 * config$Mnoptions, and exposes its procedures to the Kawa runtime through numbered ModuleMethod
 * selectors. run loads the required modules and resets the shared static widget fields to #f.
 * showProperties then rebuilds the dialog through makePropertiesUi, which fills those fields with
 * fresh widgets from makeGeneralTab and makeReaderTab and loads the current settings with
 * propertiesUiRefresh. On Ok, handleConfirm reads the widgets into an eleven-item list, applies it
 * through setProperties and posts an undoable edit that can restore the earlier list. The match
 * and apply overrides route each selector to its static method, and the two nested frames hold
 * per-call state for the CSS radio callback and the undo closures.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.expr.RunnableModule;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.functions.IsEqv;
import gnu.kawa.reflect.Invoke;
import gnu.lists.Consumer;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.Promise;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.text.JTextComponent;

import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * Module body whose single $instance owns the module-level ModuleMethods; all widget state lives
 * in static fields, so only one properties dialog's controls are reachable at a time.
 */
public class properties$Mnui extends ModuleBody implements Runnable, RunnableModule
{

  /**
   * Module initializer: runs each required module before this module's own fields are reset, so
   * the helper modules (dialog, panel, radio, config$Mnoptions and so on) are ready before any UI
   * function here is called.
   */
  @Override
  public final void run (CallContext $ctx)
  {
    Consumer $result = $ctx.consumer;
    // Each require.find result is forced and cast to Runnable; a result that is not Runnable
    // raises WrongType naming Runnable.run() as the failing call, with the module object as the
    // bad argument.
    Object dialogModule = Promise.force(require.find("dialog"), Runnable.class);
    Runnable dialogRunnable;
    try {
      dialogRunnable = (Runnable) dialogModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, dialogModule);
    }
    dialogRunnable.run();
    Object panelModule = Promise.force(require.find("panel"), Runnable.class);
    Runnable panelRunnable;
    try {
      panelRunnable = (Runnable) panelModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, panelModule);
    }
    panelRunnable.run();
    Object labelModule = Promise.force(require.find("label"), Runnable.class);
    Runnable labelRunnable;
    try {
      labelRunnable = (Runnable) labelModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, labelModule);
    }
    labelRunnable.run();
    Object textModule = Promise.force(require.find("text"), Runnable.class);
    Runnable textRunnable;
    try {
      textRunnable = (Runnable) textModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, textModule);
    }
    textRunnable.run();
    Object containerModule = Promise.force(require.find("container"), Runnable.class);
    Runnable containerRunnable;
    try {
      containerRunnable = (Runnable) containerModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, containerModule);
    }
    containerRunnable.run();
    Object frameModule = Promise.force(require.find("frame"), Runnable.class);
    Runnable frameRunnable;
    try {
      frameRunnable = (Runnable) frameModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, frameModule);
    }
    frameRunnable.run();
    Object componentModule = Promise.force(require.find("component"), Runnable.class);
    Runnable componentRunnable;
    try {
      componentRunnable = (Runnable) componentModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, componentModule);
    }
    componentRunnable.run();
    Object eventsModule = Promise.force(require.find("events"), Runnable.class);
    Runnable eventsRunnable;
    try {
      eventsRunnable = (Runnable) eventsModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, eventsModule);
    }
    eventsRunnable.run();
    Object menuModule = Promise.force(require.find("menu"), Runnable.class);
    Runnable menuRunnable;
    try {
      menuRunnable = (Runnable) menuModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, menuModule);
    }
    menuRunnable.run();
    Object buttonModule = Promise.force(require.find("button"), Runnable.class);
    Runnable buttonRunnable;
    try {
      buttonRunnable = (Runnable) buttonModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, buttonModule);
    }
    buttonRunnable.run();
    Object tabpanelModule = Promise.force(require.find("tabpanel"), Runnable.class);
    Runnable tabpanelRunnable;
    try {
      tabpanelRunnable = (Runnable) tabpanelModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, tabpanelModule);
    }
    tabpanelRunnable.run();
    Object radioModule = Promise.force(require.find("radio"), Runnable.class);
    Runnable radioRunnable;
    try {
      radioRunnable = (Runnable) radioModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, radioModule);
    }
    radioRunnable.run();
    Object checkboxModule = Promise.force(require.find("checkbox"), Runnable.class);
    Runnable checkboxRunnable;
    try {
      checkboxRunnable = (Runnable) checkboxModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, checkboxModule);
    }
    checkboxRunnable.run();
    Object scrollpaneModule = Promise.force(require.find("scrollpane"), Runnable.class);
    Runnable scrollpaneRunnable;
    try {
      scrollpaneRunnable = (Runnable) scrollpaneModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, scrollpaneModule);
    }
    scrollpaneRunnable.run();
    Object undoModule = Promise.force(require.find("undo"), Runnable.class);
    Runnable undoRunnable;
    try {
      undoRunnable = (Runnable) undoModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, undoModule);
    }
    undoRunnable.run();
    Object fileModule = Promise.force(require.find("file"), Runnable.class);
    Runnable fileRunnable;
    try {
      fileRunnable = (Runnable) fileModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, fileModule);
    }
    fileRunnable.run();
    ((Runnable) Promise.force(require.find("fileio"), Runnable.class)).run();
    Object hypedynUndoModule = Promise.force(require.find("hypedyn$Mnundo"), Runnable.class);
    Runnable hypedynUndoRunnable;
    try {
      hypedynUndoRunnable = (Runnable) hypedynUndoModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, hypedynUndoModule);
    }
    hypedynUndoRunnable.run();
    Object configOptionsModule = Promise.force(require.find("config$Mnoptions"), Runnable.class);
    Runnable configOptionsRunnable;
    try {
      configOptionsRunnable = (Runnable) configOptionsModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, configOptionsModule);
    }
    configOptionsRunnable.run();
    // Every shared widget field starts as #f. showProperties relies on proptDialog not being a
    // Window on the first call, and any function that forces one of these fields before
    // makePropertiesUi has filled it raises WrongType.
    proptDialog = Boolean.FALSE;
    disableBackCb = Boolean.FALSE;
    disableRestartCb = Boolean.FALSE;
    disableResizeCb = Boolean.FALSE;
    disablePagebreakCb = Boolean.FALSE;
    widthTf = Boolean.FALSE;
    heightTf = Boolean.FALSE;
    rbutton1 = Boolean.FALSE;
    rbutton2 = Boolean.FALSE;
    rbutton3 = Boolean.FALSE;
    confirmButton = Boolean.FALSE;
    browseCssTf = Boolean.FALSE;
    authorNameTf = Boolean.FALSE;
    storyTitleTf = Boolean.FALSE;
    storyCommentTf = Boolean.FALSE;
  }

  
  /**
   * Checks the three radio buttons in order, and a later selected button overrides an earlier one.
   * For example, with only rbutton2 selected the result is the fancy symbol. Returns #f when none
   * is selected. Because the buttons share one ButtonGroup, at most one of them is normally
   * selected. Raises WrongType if called before makeReaderTab has created the buttons.
   */
  public static Object getStylesheetChoice ()
  {
    Object toReturn = Boolean.FALSE;
    Object forced1 = Promise.force(rbutton1, JRadioButton.class);
    JRadioButton button1;
    try {
      button1 = (JRadioButton) forced1;
    } catch (ClassCastException e) {
      throw new WrongType(e, "radio-button-selected?", 0, forced1);
    }
    if (radio.isRadioButtonSelected(button1))
      toReturn = SYM_DEFAULT;
    Object forced2 = Promise.force(rbutton2, JRadioButton.class);
    JRadioButton button2;
    try {
      button2 = (JRadioButton) forced2;
    } catch (ClassCastException e) {
      throw new WrongType(e, "radio-button-selected?", 0, forced2);
    }
    if (radio.isRadioButtonSelected(button2))
      toReturn = SYM_FANCY;
    Object forced3 = Promise.force(rbutton3, JRadioButton.class);
    JRadioButton button3;
    try {
      button3 = (JRadioButton) forced3;
    } catch (ClassCastException e) {
      throw new WrongType(e, "radio-button-selected?", 0, forced3);
    }
    if (radio.isRadioButtonSelected(button3))
      toReturn = SYM_CUSTOM;
    return (toReturn);
  }
  
  /**
   * Writes the eleven settings to config$Mnoptions in a fixed positional order: back, restart,
   * page break, page resize, width, height, CSS type, CSS location, author, title, comment.
   * handleConfirm builds its old and new lists in exactly this order, and Scheme apply spreads
   * them into these parameters, so the order of both must change together. Reached through
   * selector 5 via matchN and applyN.
   */
  static void setProperties (Object prop1, Object prop2, Object prop3, Object prop4, Object prop5, Object prop6, Object prop7, Object prop8, Object prop9, Object prop10, Object prop11)
  {
    config$Mnoptions.setDisableBackButton$Ex(prop1);
    config$Mnoptions.setDisableRestartButton$Ex(prop2);
    config$Mnoptions.setDisablePagebreak$Ex(prop3);
    config$Mnoptions.setDisablePageResize$Ex(prop4);
    config$Mnoptions.setFixedPageWidth$Ex(prop5);
    config$Mnoptions.setFixedPageHeight$Ex(prop6);
    config$Mnoptions.setCssType$Ex(prop7);
    config$Mnoptions.setCustomCssLocation$Ex(prop8);
    config$Mnoptions.setAuthorName$Ex(prop9);
    config$Mnoptions.setStoryTitle$Ex(prop10);
    config$Mnoptions.setStoryComment$Ex(prop11);
  }
  
  /**
   * Assembles a fresh dialog owned by the main UI frame, with General and Reader tabs above an
   * Ok/Cancel row. It wires the listeners, then loads the current settings into the new widgets.
   * Every call replaces the static widget fields with new components.
   */
  public static JDialog makePropertiesUi ()
  {
    // The main frame is forced and cast to Frame; if main$Mnui has none yet, the cast fails and
    // WrongType names make-dialog.
    Object mainFrame = Promise.force(main$Mnui.getMainUiFrame(), Frame.class);
    Frame ownerFrame;
    try {
      ownerFrame = (Frame) mainFrame;
    } catch (ClassCastException e) {
      throw new WrongType(e, "make-dialog", 0, mainFrame);
    }
    JDialog propertiesDialog = dialog.makeDialog(ownerFrame, "Properties", true);
    // The dialog is fixed-size. Its layout is frozen by the preferred sizes pinned in the tab
    // builders.
    dialog.setDialogResizable(propertiesDialog, false);
    JTabbedPane tabframe = tabpanel.makeTabPanel();
    tabpanel.addTabpanelTab(tabframe, "General", makeGeneralTab());
    tabpanel.addTabpanelTab(tabframe, "Reader", makeReaderTab());
    // confirmButton must be assigned before propertiesUiRefresh runs below, because selecting a
    // radio button during the refresh can fire cssRadioCallback, which forces confirmButton.
    confirmButton = button.makeButton("Ok");
    JButton cancelButton = button.makeButton("Cancel");
    JPanel buttonPanel = panel.makePanel();
    component.addComponents$V(buttonPanel, new Object[] {confirmButton, cancelButton});
    Object forcedConfirm = Promise.force(confirmButton, JComponent.class);
    JComponent confirmComponent;
    try {
      confirmComponent = (JComponent) forcedConfirm;
    } catch (ClassCastException e) {
      throw new WrongType(e, "set-component-enabled", 0, forcedConfirm);
    }
    // Ok starts enabled. cssRadioCallback, handleBrowseChanged and chooseCssFile may later disable
    // or re-enable it.
    component.setComponentEnabled(confirmComponent, Boolean.TRUE);
    container.setContainerLayout$V(dialog.getDialogContentPane(propertiesDialog), SYM_VERTICAL, new Object[] {});
    component.addComponents$V(dialog.getDialogContentPane(propertiesDialog), new Object[] {tabframe, buttonPanel});
    // Cancel only hides the dialog through hidePropertiesProc, which accepts the listener's event
    // argument; no settings are written.
    events.addActionlistener(cancelButton, events.makeActionlistener(hidePropertiesProc));
    events.addActionlistener(confirmButton, events.makeActionlistener(onConfirmProc));
    // addItemlistener takes an AbstractButton, so the stored checkbox is forced to that type
    // first.
    Object forcedResize = Promise.force(disableResizeCb, AbstractButton.class);
    AbstractButton resizeButton;
    try {
      resizeButton = (AbstractButton) forcedResize;
    } catch (ClassCastException e) {
      throw new WrongType(e, "add-itemlistener", 0, forcedResize);
    }
    // The resize listener is attached before the refresh. So, if setting the checkbox value raises
    // an item event, the width and height fields follow the loaded setting.
    events.addItemlistener(resizeButton, events.makeItemlistener(onDisableResizeProc));
    // An action on the CSS location field re-evaluates whether Ok may be enabled, through
    // handleBrowseChanged.
    events.addActionlistener(browseCssTf, events.makeActionlistener(onBrowseChangedProc));
    // Refresh runs last, after all widgets and listeners exist, so the loaded config values
    // overwrite the construction defaults such as 800 and 600.
    propertiesUiRefresh();
    return (propertiesDialog);
  }
  
  /**
   * Builds three label-plus-text rows (author, title, comments) stacked vertically. It stores the
   * three text panes in static fields that handleConfirm and propertiesUiRefresh read later.
   */
  static JPanel makeGeneralTab ()
  {
    JPanel frame = panel.makePanel();
    JPanel namePanel = panel.makePanel();
    JPanel titlePanel = panel.makePanel();
    JPanel commentPanel = panel.makePanel();
    JPanel authorLabelPanel = panel.makePanel();
    JPanel titleLabelPanel = panel.makePanel();
    JPanel commentLabelPanel = panel.makePanel();
    container.setContainerLayout$V(authorLabelPanel, SYM_VERTICAL, new Object[] {});
    container.setContainerLayout$V(titleLabelPanel, SYM_VERTICAL, new Object[] {});
    container.setContainerLayout$V(commentLabelPanel, SYM_VERTICAL, new Object[] {});
    // Each label sits in a fixed 70-pixel-wide box so the three text areas line up. The comments
    // row is 100 pixels tall to give its pane more room than the 20-pixel single-line rows.
    component.setComponentNonResizableSize(authorLabelPanel, 70, 20);
    component.setComponentNonResizableSize(titleLabelPanel, 70, 20);
    component.setComponentNonResizableSize(commentLabelPanel, 70, 100);
    JLabel authorLabel = label.makeLabelWithTitle("Author");
    JLabel titleLabel = label.makeLabelWithTitle("Title");
    JLabel commentLabel = label.makeLabelWithTitle("Comments");
    component.addComponent$V(authorLabelPanel, authorLabel, new Object[] {});
    component.addComponent$V(titleLabelPanel, titleLabel, new Object[] {});
    component.addComponent$V(commentLabelPanel, commentLabel, new Object[] {});
    // Text panes are stored statically; later forcing to JComponent and JTextComponent depends on
    // these being Swing text components.
    authorNameTf = text.makeTextpane();
    storyTitleTf = text.makeTextpane();
    storyCommentTf = text.makeTextpane();
    container.setContainerLayout$V(namePanel, SYM_HORIZONTAL, new Object[] {});
    container.setContainerLayout$V(titlePanel, SYM_HORIZONTAL, new Object[] {});
    container.setContainerLayout$V(commentPanel, SYM_HORIZONTAL, new Object[] {});
    component.addComponent$V(namePanel, authorLabelPanel, new Object[] {});
    component.addComponent$V(titlePanel, titleLabelPanel, new Object[] {});
    component.addComponent$V(commentPanel, commentLabelPanel, new Object[] {});
    Object forcedAuthor = Promise.force(authorNameTf, JComponent.class);
    JComponent authorComponent;
    try {
      authorComponent = (JComponent) forcedAuthor;
    } catch (ClassCastException e) {
      throw new WrongType(e, "make-scrollpane-with-policy", 0, forcedAuthor);
    }
    // Each pane is wrapped in a scroll pane using the always and never policy symbols. The pane,
    // not the scroll pane, stays in the static field, so reads and writes go to the text itself.
    component.addComponent$V(namePanel, scrollpane.makeScrollpaneWithPolicy(authorComponent, SYM_ALWAYS, SYM_NEVER), new Object[] {});
    Object forcedTitle = Promise.force(storyTitleTf, JComponent.class);
    JComponent titleComponent;
    try {
      titleComponent = (JComponent) forcedTitle;
    } catch (ClassCastException e) {
      throw new WrongType(e, "make-scrollpane-with-policy", 0, forcedTitle);
    }
    component.addComponent$V(titlePanel, scrollpane.makeScrollpaneWithPolicy(titleComponent, SYM_ALWAYS, SYM_NEVER), new Object[] {});
    Object forcedComment = Promise.force(storyCommentTf, JComponent.class);
    JComponent commentComponent;
    try {
      commentComponent = (JComponent) forcedComment;
    } catch (ClassCastException e) {
      throw new WrongType(e, "make-scrollpane-with-policy", 0, forcedComment);
    }
    component.addComponent$V(commentPanel, scrollpane.makeScrollpaneWithPolicy(commentComponent, SYM_ALWAYS, SYM_NEVER), new Object[] {});
    // Pins each row's preferred size to its current computed preferred size, so later content
    // changes do not make the rows grow.
    lambda6packPanel(namePanel);
    lambda6packPanel(titlePanel);
    lambda6packPanel(commentPanel);
    container.setContainerLayout$V(frame, SYM_VERTICAL, new Object[] {});
    component.addComponents$V(frame, new Object[] {namePanel, titlePanel, commentPanel});
    lambda6packPanel(frame);
    return (frame);
  }
  
  /**
   * Builds the Reader tab: a style radio group with a custom CSS picker, back/restart checkboxes,
   * a resize checkbox with width and height fields, and a page-break checkbox, separated by rules.
   * The new widgets go into static fields.
   */
  static JPanel makeReaderTab ()
  {
    // A new frame per call holds this tab's Choose button. The radio callback created from it
    // enables that specific button, which is not kept in a static field.
    ReaderTabFrame readerFrame = new ReaderTabFrame();
    
    Procedure localFunction = readerFrame.cssRadioCallbackProc;
    JPanel frame = panel.makePanel();
    JSeparator separator1 = menu.makeSeparator();
    JSeparator separator2 = menu.makeSeparator();
    JSeparator separator3 = menu.makeSeparator();
    JSeparator separator4 = menu.makeSeparator();
    JLabel styleLabel = label.makeLabelWithTitle("Style");
    JLabel modeLabel = label.makeLabelWithTitle("Control");
    JLabel webReader = label.makeLabelWithTitle("Web Reader");
    JLabel mobileReader = label.makeLabelWithTitle("Mobile Reader");
    JPanel stylePanel = panel.makePanel();
    JPanel modePanel = panel.makePanel();
    JPanel webReaderPanel = panel.makePanel();
    JPanel mobileReaderPanel = panel.makePanel();
    ButtonGroup buttonGroup = radio.makeButtonGroup();
    // The radio buttons are stored statically because getStylesheetChoice, propertiesUiRefresh and
    // cssRadioCallback all read them.
    rbutton1 = radio.makeRadioButton("default");
    rbutton2 = radio.makeRadioButton("fancy");
    rbutton3 = radio.makeRadioButton("custom");
    radio.addToButtonGroup$V(buttonGroup, new Object[] {rbutton1, rbutton2, rbutton3});
    Object forcedDefault = Promise.force(rbutton1, JRadioButton.class);
    JRadioButton defaultButton;
    try {
      defaultButton = (JRadioButton) forcedDefault;
    } catch (ClassCastException e) {
      throw new WrongType(e, "radio-button-set-selected", 0, forcedDefault);
    }
    // Default is selected before the item listeners are attached below, so this initial selection
    // runs no callback.
    radio.radioButtonSetSelected(defaultButton, true);
    JPanel radioPanel = panel.makePanel();
    JPanel cssPanel = panel.makePanel();
    // The Choose button and the CSS location field both start disabled. Only cssRadioCallback
    // enables the button, when custom is chosen, and the field text is set by chooseCssFile and
    // propertiesUiRefresh.
    readerFrame.browseCssButton = button.makeButton("Choose...");
    browseCssTf = text.makeTextfield("", 16);
    component.setComponentEnabled(readerFrame.browseCssButton, Boolean.FALSE);
    Object forcedCssTf = Promise.force(browseCssTf, JComponent.class);
    JComponent cssTfComponent;
    try {
      cssTfComponent = (JComponent) forcedCssTf;
    } catch (ClassCastException e) {
      throw new WrongType(e, "set-component-enabled", 0, forcedCssTf);
    }
    component.setComponentEnabled(cssTfComponent, Boolean.FALSE);
    component.addComponents$V(cssPanel, new Object[] {browseCssTf, readerFrame.browseCssButton});
    container.setContainerLayout$V(radioPanel, SYM_VERTICAL, new Object[] {});
    component.addComponents$V(radioPanel, new Object[] {rbutton1, rbutton2, rbutton3, cssPanel});
    container.setContainerLayout$V(stylePanel, SYM_FLOW, new Object[] {SYM_LEFT});
    container.setContainerLayout$V(modePanel, SYM_FLOW, new Object[] {SYM_LEFT});
    container.setContainerLayout$V(webReaderPanel, SYM_FLOW, new Object[] {SYM_LEFT});
    container.setContainerLayout$V(mobileReaderPanel, SYM_FLOW, new Object[] {SYM_LEFT});
    component.addComponent$V(stylePanel, styleLabel, new Object[] {});
    component.addComponent$V(modePanel, modeLabel, new Object[] {});
    disableBackCb = checkbox.makeCheckbox("Disable Back Button");
    disableRestartCb = checkbox.makeCheckbox("Disable Restart Button");
    disableResizeCb = checkbox.makeCheckbox("Disable Resize");
    JPanel sizePanel = panel.makePanel();
    JLabel sizeLabel = label.makeLabelWithTitle("Width");
    // Width and height start with 800 and 600 but disabled; handleDisableResize toggles them from
    // the Disable Resize checkbox state.
    widthTf = text.makeTextfield("800", 5);
    Object forcedWidth = Promise.force(widthTf, JComponent.class);
    JComponent widthComponent;
    try {
      widthComponent = (JComponent) forcedWidth;
    } catch (ClassCastException e) {
      throw new WrongType(e, "set-component-enabled", 0, forcedWidth);
    }
    component.setComponentEnabled(widthComponent, Boolean.FALSE);
    component.addComponents$V(sizePanel, new Object[] {sizeLabel, widthTf});
    JPanel heightPanel = panel.makePanel();
    JLabel heightLabel = label.makeLabelWithTitle("Height");
    heightTf = text.makeTextfield("600", 5);
    Object forcedHeight = Promise.force(heightTf, JComponent.class);
    JComponent heightComponent;
    try {
      heightComponent = (JComponent) forcedHeight;
    } catch (ClassCastException e) {
      throw new WrongType(e, "set-component-enabled", 0, forcedHeight);
    }
    component.setComponentEnabled(heightComponent, Boolean.FALSE);
    component.addComponents$V(heightPanel, new Object[] {heightLabel, heightTf});
    disablePagebreakCb = checkbox.makeCheckbox("Disable Page Breaks");
    container.setContainerLayout$V(frame, SYM_VERTICAL, new Object[] {});
    component.addComponent$V(webReaderPanel, webReader, new Object[] {});
    component.addComponent$V(mobileReaderPanel, mobileReader, new Object[] {});
    // The visual order here is the tab's layout order: style section, control section, web reader
    // section, then mobile reader section, each led by a separator.
    component.addComponents$V(frame, new Object[] {separator1, stylePanel, radioPanel, separator2, modePanel, disableBackCb, disableRestartCb,
        separator3, webReaderPanel, disableResizeCb, sizePanel, heightPanel, separator4, mobileReaderPanel, disablePagebreakCb});
    Object forcedRadio1 = Promise.force(rbutton1, AbstractButton.class);
    AbstractButton radioButton1;
    try {
      radioButton1 = (AbstractButton) forcedRadio1;
    } catch (ClassCastException e) {
      throw new WrongType(e, "add-itemlistener", 0, forcedRadio1);
    }
    // All three radios share one callback, so any change of selection, including the deselection
    // of the previously chosen button, re-evaluates the Choose button and Ok.
    events.addItemlistener(radioButton1, events.makeItemlistener(localFunction));
    Object forcedRadio2 = Promise.force(rbutton2, AbstractButton.class);
    AbstractButton radioButton2;
    try {
      radioButton2 = (AbstractButton) forcedRadio2;
    } catch (ClassCastException e) {
      throw new WrongType(e, "add-itemlistener", 0, forcedRadio2);
    }
    events.addItemlistener(radioButton2, events.makeItemlistener(localFunction));
    Object forcedRadio3 = Promise.force(rbutton3, AbstractButton.class);
    AbstractButton radioButton3;
    try {
      radioButton3 = (AbstractButton) forcedRadio3;
    } catch (ClassCastException e) {
      throw new WrongType(e, "add-itemlistener", 0, forcedRadio3);
    }
    events.addItemlistener(radioButton3, events.makeItemlistener(localFunction));
    // Choose uses the module-level onChooseCssProc (selector 13), which calls the static
    // chooseCssFile rather than a method of this frame.
    events.addActionlistener(readerFrame.browseCssButton, events.makeActionlistener(onChooseCssProc));
    return (frame);
  }
  
  /**
   * Ok handler. It snapshots the current config values as the old list, reads the widgets into the
   * new list, applies the new list, posts an undoable edit that swaps between the two, then hides
   * the dialog. argHandle is the action event and is not used.
   */
  static void handleConfirm (Object argHandle)
  {
    PropertiesFrame propertiesFrame = new PropertiesFrame();
    
    Procedure oldProc = propertiesFrame.applyOldProc;
    Procedure newProc = propertiesFrame.applyNewProc;
    // chain1 returns the new last pair, so the list head is kept separately
    Pair oldProperties = LList.list1(config$Mnoptions.isDisableBackButton());
    Pair oldTail = LList.chain1(oldProperties, config$Mnoptions.isDisableRestartButton());
    oldTail = LList.chain1(oldTail, config$Mnoptions.isDisablePagebreak());
    oldTail = LList.chain1(oldTail, config$Mnoptions.isDisablePageResize());
    oldTail = LList.chain1(oldTail, config$Mnoptions.getFixedPageWidth());
    oldTail = LList.chain1(oldTail, config$Mnoptions.getFixedPageHeight());
    oldTail = LList.chain1(oldTail, config$Mnoptions.getCssType());
    oldTail = LList.chain1(oldTail, config$Mnoptions.getCustomCssLocation());
    oldTail = LList.chain1(oldTail, config$Mnoptions.getAuthorName());
    oldTail = LList.chain1(oldTail, config$Mnoptions.getStoryTitle());
    LList.chain1(oldTail, config$Mnoptions.getStoryComment());
    // The lists are stored on the frame so the applyOld and applyNew closures, created in the
    // frame's constructor, see them when undo or redo runs later.
    propertiesFrame.oldProperties = oldProperties;
    Object forcedBack = Promise.force(disableBackCb, JCheckBox.class);
    JCheckBox backBox;
    try {
      backBox = (JCheckBox) forcedBack;
    } catch (ClassCastException e) {
      throw new WrongType(e, "get-checkbox-value", 0, forcedBack);
    }
    // getCheckboxValue yields a Java boolean, which is boxed to Boolean.TRUE or Boolean.FALSE so
    // the list holds Scheme truth values.
    Pair newProperties = LList.list1(checkbox.getCheckboxValue(backBox) ? Boolean.TRUE : Boolean.FALSE);
    Object forcedRestart = Promise.force(disableRestartCb, JCheckBox.class);
    JCheckBox restartBox;
    try {
      restartBox = (JCheckBox) forcedRestart;
    } catch (ClassCastException e) {
      throw new WrongType(e, "get-checkbox-value", 0, forcedRestart);
    }
    Pair newTail = LList.chain1(newProperties, checkbox.getCheckboxValue(restartBox) ? Boolean.TRUE : Boolean.FALSE);
    Object forcedPagebreak = Promise.force(disablePagebreakCb, JCheckBox.class);
    JCheckBox pagebreakBox;
    try {
      pagebreakBox = (JCheckBox) forcedPagebreak;
    } catch (ClassCastException e) {
      throw new WrongType(e, "get-checkbox-value", 0, forcedPagebreak);
    }
    newTail = LList.chain1(newTail, checkbox.getCheckboxValue(pagebreakBox) ? Boolean.TRUE : Boolean.FALSE);
    Object forcedResize = Promise.force(disableResizeCb, JCheckBox.class);
    JCheckBox resizeBox;
    try {
      resizeBox = (JCheckBox) forcedResize;
    } catch (ClassCastException e) {
      throw new WrongType(e, "get-checkbox-value", 0, forcedResize);
    }
    newTail = LList.chain1(newTail, checkbox.getCheckboxValue(resizeBox) ? Boolean.TRUE : Boolean.FALSE);
    // Width and height go into the list as whatever getText returns; nothing here parses or
    // range-checks them.
    newTail = LList.chain1(newTail, text.getText(widthTf));
    newTail = LList.chain1(newTail, text.getText(heightTf));
    // Position seven holds the stylesheet symbol, or #f when no radio is selected.
    newTail = LList.chain1(newTail, getStylesheetChoice());
    newTail = LList.chain1(newTail, text.getText(browseCssTf));
    newTail = LList.chain1(newTail, text.getText(authorNameTf));
    newTail = LList.chain1(newTail, text.getText(storyTitleTf));
    LList.chain1(newTail, text.getText(storyCommentTf));
    propertiesFrame.newProperties = newProperties;
    ((Procedure)Scheme.apply).apply2(setPropertiesProc, propertiesFrame.newProperties);
    // The shared undo manager is forced to compoundundomanager; if it is not yet one, WrongType
    // names hd-postedit.
    Object forcedManager = Promise.force(hypedyn$Mnundo.undo$Mnmanager, compoundundomanager.class);
    compoundundomanager undoManager;
    try {
      undoManager = (compoundundomanager) forcedManager;
    } catch (ClassCastException e) {
      throw new WrongType(e, "hd-postedit", 0, forcedManager);
    }
    // The edit is posted after the change is already applied, so its undo runs applyOld and its
    // redo runs applyNew, each re-applying a stored list through setProperties.
    hypedyn$Mnundo.hdPostedit(undoManager, undo.makeUndoableEdit("Edit Properties", oldProc, newProc));
    hideProperties();
  }
  
  /**
   * Zero-argument form used by handleConfirm and by selector 11 with no arguments; it delegates
   * with #f as the unused handle.
   */
  static void hideProperties ()
  {
    hideProperties(Boolean.FALSE);
  }
  
  /**
   * Hides, but does not dispose, the current dialog; showProperties disposes it on the next open.
   * Raises WrongType if no dialog has been built yet, since proptDialog is then #f.
   */
  static void hideProperties (Object argHandle)
  {
    Object forcedDialog = Promise.force(proptDialog, Component.class);
    Component dialogComponent;
    try {
      dialogComponent = (Component) forcedDialog;
    } catch (ClassCastException e) {
      throw new WrongType(e, "set-component-visible", 0, forcedDialog);
    }
    component.setComponentVisible(dialogComponent, false);
  }

  /**
   * Item listener for Disable Resize. The width and height fields are enabled or disabled with the
   * state value the listener passes, so the fixed-size inputs follow the checkbox.
   */
  static void handleDisableResize (Object argHandle, Object state)
  {
    Object forcedWidth = Promise.force(widthTf, JComponent.class);
    JComponent widthComponent;
    try {
      widthComponent = (JComponent) forcedWidth;
    } catch (ClassCastException e) {
      throw new WrongType(e, "set-component-enabled", 0, forcedWidth);
    }
    component.setComponentEnabled(widthComponent, state);
    Object forcedHeight = Promise.force(heightTf, JComponent.class);
    JComponent heightComponent;
    try {
      heightComponent = (JComponent) forcedHeight;
    } catch (ClassCastException e) {
      throw new WrongType(e, "set-component-enabled", 0, forcedHeight);
    }
    component.setComponentEnabled(heightComponent, state);
  }

  /**
   * Action listener for the CSS location field. It disables Ok while the field's text equals the
   * empty string and enables it otherwise, using IsEqual so any non-string text compares as
   * unequal.
   */
  static void handleBrowseChanged (Object argHandle)
  {
    Object forcedConfirm = Promise.force(confirmButton, JComponent.class);
    JComponent confirmComponent;
    try {
      confirmComponent = (JComponent) forcedConfirm;
    } catch (ClassCastException e) {
      throw new WrongType(e, "set-component-enabled", 0, forcedConfirm);
    }
    component.setComponentEnabled(confirmComponent, IsEqual.apply(text.getText(browseCssTf), "") ? Boolean.FALSE : Boolean.TRUE);
  }

  /**
   * Copies every current config$Mnoptions value into the widgets: the checkboxes, the width,
   * height and CSS location fields, the radio selection and the three general text panes. Called
   * once per dialog build, after listeners are attached.
   */
  static void propertiesUiRefresh ()
  {
    Object forcedBack = Promise.force(disableBackCb, JCheckBox.class);
    JCheckBox backBox;
    try {
      backBox = (JCheckBox) forcedBack;
    } catch (ClassCastException e) {
      throw new WrongType(e, "set-checkbox-value", 0, forcedBack);
    }
    // Scheme truth rules apply: any forced value other than Boolean.FALSE ticks the box, so a
    // value stored as a non-Boolean still counts as true.
    checkbox.setCheckboxValue(backBox, Promise.force(config$Mnoptions.isDisableBackButton()) != Boolean.FALSE);
    Object forcedRestart = Promise.force(disableRestartCb, JCheckBox.class);
    JCheckBox restartBox;
    try {
      restartBox = (JCheckBox) forcedRestart;
    } catch (ClassCastException e) {
      throw new WrongType(e, "set-checkbox-value", 0, forcedRestart);
    }
    checkbox.setCheckboxValue(restartBox, Promise.force(config$Mnoptions.isDisableRestartButton()) != Boolean.FALSE);
    Object forcedResize = Promise.force(disableResizeCb, JCheckBox.class);
    JCheckBox resizeBox;
    try {
      resizeBox = (JCheckBox) forcedResize;
    } catch (ClassCastException e) {
      throw new WrongType(e, "set-checkbox-value", 0, forcedResize);
    }
    checkbox.setCheckboxValue(resizeBox, Promise.force(config$Mnoptions.isDisablePageResize()) != Boolean.FALSE);
    Object forcedPagebreak = Promise.force(disablePagebreakCb, JCheckBox.class);
    JCheckBox pagebreakBox;
    try {
      pagebreakBox = (JCheckBox) forcedPagebreak;
    } catch (ClassCastException e) {
      throw new WrongType(e, "set-checkbox-value", 0, forcedPagebreak);
    }
    checkbox.setCheckboxValue(pagebreakBox, Promise.force(config$Mnoptions.isDisablePagebreak()) != Boolean.FALSE);
    // Width, height and CSS location are written back as text; the Disable Resize state set above
    // decides whether the width and height fields are editable.
    text.setText(widthTf, config$Mnoptions.getFixedPageWidth());
    text.setText(heightTf, config$Mnoptions.getFixedPageHeight());
    text.setText(browseCssTf, config$Mnoptions.getCustomCssLocation());
    Object cssType = config$Mnoptions.getCssType();
    // Dispatch on the CSS type's hash code. Each case re-checks with eqv against its symbol, so a
    // different value that shares the hash selects nothing. An unknown type or #f leaves the radio
    // selection as built, with default selected.
    switch (cssType.hashCode()) {
    case 1544803905: {
      if (!IsEqv.apply(cssType, SYM_DEFAULT)) break;
      Object forcedRadio = Promise.force(rbutton1, JRadioButton.class);
      JRadioButton radioButton;
      try {
        radioButton = (JRadioButton) forcedRadio;
      } catch (ClassCastException e) {
        throw new WrongType(e, "radio-button-set-selected", 0, forcedRadio);
      }
      // Selecting a radio here can fire cssRadioCallback, which updates the Choose button and Ok
      // for the loaded type.
      radio.radioButtonSetSelected(radioButton, true);
      break;
    }
    case 97197769: {
      if (!IsEqv.apply(cssType, SYM_FANCY)) break;
      Object forcedRadio = Promise.force(rbutton2, JRadioButton.class);
      JRadioButton radioButton;
      try {
        radioButton = (JRadioButton) forcedRadio;
      } catch (ClassCastException e) {
        throw new WrongType(e, "radio-button-set-selected", 0, forcedRadio);
      }
      radio.radioButtonSetSelected(radioButton, true);
      break;
    }
    case -1349088399: {
      if (!IsEqv.apply(cssType, SYM_CUSTOM)) break;
      Object forcedRadio = Promise.force(rbutton3, JRadioButton.class);
      JRadioButton radioButton;
      try {
        radioButton = (JRadioButton) forcedRadio;
      } catch (ClassCastException e) {
        throw new WrongType(e, "radio-button-set-selected", 0, forcedRadio);
      }
      radio.radioButtonSetSelected(radioButton, true);
      break;
    }
    default:
      break;
    }
    text.setText(authorNameTf, config$Mnoptions.getAuthorName());
    Object forcedAuthor = Promise.force(authorNameTf, JTextComponent.class);
    JTextComponent authorComponent;
    try {
      authorComponent = (JTextComponent) forcedAuthor;
    } catch (ClassCastException e) {
      throw new WrongType(e, "set-cursor-pos", 0, forcedAuthor);
    }
    // After loading, the cursor is moved to position zero so long text is shown from its start.
    text.setCursorPos(authorComponent, ZERO);
    text.setText(storyTitleTf, config$Mnoptions.getStoryTitle());
    Object forcedTitle = Promise.force(storyTitleTf, JTextComponent.class);
    JTextComponent titleComponent;
    try {
      titleComponent = (JTextComponent) forcedTitle;
    } catch (ClassCastException e) {
      throw new WrongType(e, "set-cursor-pos", 0, forcedTitle);
    }
    text.setCursorPos(titleComponent, ZERO);
    text.setText(storyCommentTf, config$Mnoptions.getStoryComment());
    Object forcedComment = Promise.force(storyCommentTf, JTextComponent.class);
    JTextComponent commentComponent;
    try {
      commentComponent = (JTextComponent) forcedComment;
    } catch (ClassCastException e) {
      throw new WrongType(e, "set-cursor-pos", 0, forcedComment);
    }
    text.setCursorPos(commentComponent, ZERO);
  }
  
  /**
   * Opens the properties dialog, disposing any earlier one and building a new one each time, so
   * the static widget fields always refer to the visible dialog's controls.
   */
  public static void showProperties ()
  {
    // The instanceof test skips disposal on the first call, when proptDialog is still #f.
    if (proptDialog instanceof Window)
      ((Window) proptDialog).dispose();
    proptDialog = makePropertiesUi();
    Object forcedWindow = Promise.force(proptDialog, Window.class);
    Window dialogWindow;
    try {
      dialogWindow = (Window) forcedWindow;
    } catch (ClassCastException e) {
      throw new WrongType(e, "pack-frame", 0, forcedWindow);
    }
    // The dialog is packed before being made visible so it opens at its components' preferred
    // sizes.
    frame.packFrame(dialogWindow);
    Object forcedComponent = Promise.force(proptDialog, Component.class);
    Component dialogComponent;
    try {
      dialogComponent = (Component) forcedComponent;
    } catch (ClassCastException e) {
      throw new WrongType(e, "set-component-visible", 0, forcedComponent);
    }
    component.setComponentVisible(dialogComponent, true);
  }

  /**
   * Uses reflective Invoke to call getPreferredSize on the panel, then setPreferredSize with that
   * result, fixing the panel's size to its current layout. Returns the result of the setter call.
   */
  public static Object lambda6packPanel (Object panel)
  {
    Object preferredSize;
    preferredSize = ((Procedure) Invoke.invoke).apply2(panel, SYM_GET_PREFERRED_SIZE);
    return ((Procedure) Invoke.invoke).apply3(panel, SYM_SET_PREFERRED_SIZE, preferredSize);
  }
  
  /**
   * Registers this module instance with ModuleInfo; the static initializer creates the single
   * $instance through this constructor.
   */
  public properties$Mnui()
  {
    ModuleInfo.register(this);
  }
  
  /**
   * Each symbol names a procedure exposed to Scheme code, and its ModuleMethod carries the
   * selector that the match and apply switches dispatch on.
   */
  static final SimpleSymbol SYM_GET_STYLESHEET_CHOICE;
  public static final ModuleMethod get$Mnstylesheet$Mnchoice;
  
  static final SimpleSymbol SYM_SET_PROPERTIES;
  static final ModuleMethod setPropertiesProc;
  
  static final SimpleSymbol SYM_MAKE_PROPERTIES_UI;
  public static final ModuleMethod make$Mnproperties$Mnui;
  
  static final SimpleSymbol SYM_SHOW_PROPERTIES;
  public static final ModuleMethod show$Mnproperties;
  
  static final SimpleSymbol SYM_HIDE_PROPERTIES;
  static final ModuleMethod hidePropertiesProc;
  
  /**
   * onConfirmProc, onDisableResizeProc, onBrowseChangedProc and onChooseCssProc are unnamed
   * listener procedures; SYM_CSS_RADIO_CALLBACK is used by ReaderTabFrame's per-instance method.
   */
  static final SimpleSymbol SYM_CSS_RADIO_CALLBACK;
  static final ModuleMethod onConfirmProc;
  static final ModuleMethod onDisableResizeProc;
  static final ModuleMethod onBrowseChangedProc;
  static final ModuleMethod onChooseCssProc;
  
  /**
   * Static initializer: interns the symbols, creates $instance, then builds the ModuleMethods that
   * point at it. $instance must exist first because every ModuleMethod here is bound to it.
   */
  static 
  {
    SYM_GET_STYLESHEET_CHOICE = Symbol.valueOf("get-stylesheet-choice");
    SYM_SET_PROPERTIES = Symbol.valueOf("set-properties");
    SYM_MAKE_PROPERTIES_UI = Symbol.valueOf("make-properties-ui");
    SYM_SHOW_PROPERTIES = Symbol.valueOf("show-properties");
    SYM_HIDE_PROPERTIES = Symbol.valueOf("hide-properties");
    SYM_CSS_RADIO_CALLBACK = Symbol.valueOf("css-radio-callback");
    ZERO = IntNum.make(0);
    
    SYM_LEFT = Symbol.valueOf("left");
    SYM_FLOW = Symbol.valueOf("flow");
    SYM_GET_PREFERRED_SIZE = Symbol.valueOf("get-preferred-size");
    SYM_SET_PREFERRED_SIZE = Symbol.valueOf("set-preferred-size");
    SYM_NEVER = Symbol.valueOf("never");
    SYM_ALWAYS = Symbol.valueOf("always");
    SYM_HORIZONTAL = Symbol.valueOf("horizontal");
    SYM_VERTICAL = Symbol.valueOf("vertical");
    SYM_CUSTOM = Symbol.valueOf("custom");
    SYM_FANCY = Symbol.valueOf("fancy");
    SYM_DEFAULT = Symbol.valueOf("default");
    
    $instance = new properties$Mnui();
    properties$Mnui localModule = properties$Mnui.$instance;
    
    // The selector numbers 4 to 13 given here must match the cases in match0, match1, match2,
    // matchN and the apply overrides; changing one without the others breaks dispatch.
    get$Mnstylesheet$Mnchoice = new ModuleMethod(localModule, 4, SYM_GET_STYLESHEET_CHOICE, 0);
    setPropertiesProc = new ModuleMethod(localModule, 5, SYM_SET_PROPERTIES, 45067);
    ModuleMethod method = new ModuleMethod(localModule, 6, null, 4097);
    method.setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/hypedyn/properties-ui.scm:312");
    onConfirmProc = method;
    method = new ModuleMethod(localModule, 7, null, 8194);
    method.setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/hypedyn/properties-ui.scm:356");
    onDisableResizeProc = method;
    method = new ModuleMethod(localModule, 8, null, 4097);
    method.setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/hypedyn/properties-ui.scm:362");
    onBrowseChangedProc = method;
    make$Mnproperties$Mnui = new ModuleMethod(localModule, 9, SYM_MAKE_PROPERTIES_UI, 0);
    show$Mnproperties = new ModuleMethod(localModule, 10, SYM_SHOW_PROPERTIES, 0);
    // hide-properties, selector 11, appears in both match0 and match1, so it can be called bare or
    // as an action listener with the event argument.
    hidePropertiesProc = new ModuleMethod(localModule, 11, SYM_HIDE_PROPERTIES, 4096);
    
    method = new ModuleMethod(localModule, 13, null, 4097);
    method.setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/hypedyn/properties-ui.scm:242");
    onChooseCssProc = method;
  }

  /**
   * Holds the currently built dialog, or #f before the first showProperties.
   */
  static Object proptDialog;
  
  /**
   * Widget fields shared by the builders, listeners, refresh and confirm logic. Each is #f until
   * makePropertiesUi runs, and each is replaced whenever the dialog is rebuilt.
   */
  static Object disableBackCb;
  static Object disableRestartCb;
  static Object disableResizeCb;
  static Object disablePagebreakCb;
  static Object widthTf;
  static Object heightTf;
  static Object rbutton1;
  static Object rbutton2;
  static Object rbutton3;
  static Object confirmButton;
  static Object browseCssTf;
  static Object authorNameTf;
  static Object storyTitleTf;
  static Object storyCommentTf;
  static final SimpleSymbol SYM_DEFAULT;
  static final SimpleSymbol SYM_FANCY;
  static final SimpleSymbol SYM_CUSTOM;
  static final SimpleSymbol SYM_VERTICAL;
  static final SimpleSymbol SYM_HORIZONTAL;
  static final SimpleSymbol SYM_ALWAYS;
  static final SimpleSymbol SYM_NEVER;
  static final SimpleSymbol SYM_SET_PREFERRED_SIZE;
  static final SimpleSymbol SYM_GET_PREFERRED_SIZE;
  static final SimpleSymbol SYM_FLOW;
  static final SimpleSymbol SYM_LEFT;
  
  /**
   * Integer zero used as the cursor position when refreshing text panes.
   */
  static final IntNum ZERO;
  public static properties$Mnui $instance;
  
  /**
   * Accepts the zero-argument selectors 4, 9, 10 and 11 by storing the procedure in the context
   * with pc set to the argument count, and returns 0 to signal a match. Any other selector is left
   * to ModuleBody.
   */
  @Override
  public int match0(ModuleMethod proc, CallContext context)
  {
    int methodSelector = proc.selector;
    switch(methodSelector)
    {
      case 4:
        context.proc = proc;
        context.pc = 0;
        return 0;

      case 9:
        context.proc = proc;
        context.pc = 0;
        return 0;

      case 10:
        context.proc = proc;
        context.pc = 0;
        return 0;

      case 11:
        context.proc = proc;
        context.pc = 0;
        return 0;
    }
    return super.match0(proc, context);
  }
  
  /**
   * One-argument matches: 11 is hide-properties with a handle, 6 the Ok handler, 8 the CSS-field
   * handler and 13 the Choose handler. The argument is kept in value1 for the apply step.
   */
  @Override
  public int match1(ModuleMethod proc, Object value1, CallContext context)
  {
    int methodSelector = proc.selector;
    switch(methodSelector)
    {
      case 11:
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;

      case 6:
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;

      case 8:
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;

      case 13:
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
    }
    return super.match1(proc, value1, context);
  }
  
  /**
   * Only selector 7, the Disable Resize item listener, takes two arguments: the listener's handle
   * and the state.
   */
  @Override
  public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context)
  {
    int methodSelector = proc.selector;
    switch(methodSelector)
    {
      case 7:
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
    }
    return super.match2(proc, value1, value2, context);
  }
  
  /**
   * Selector 5, set-properties, receives its arguments as one array, which applyN then unpacks
   * positionally.
   */
  @Override
  public int matchN(ModuleMethod proc, Object[] values, CallContext context)
  {
    int methodSelector = proc.selector;
    switch(methodSelector)
    {
      case 5:
        context.values = values;
        context.proc = proc;
        context.pc = 5;
        return 0;
    }
    return super.matchN(proc, values, context);
  }
  
  public void apply(CallContext context)
  {
    int pc = context.pc;
    ModuleMethod.applyError();
  }
  
  /**
   * Zero-argument dispatch. The void procedures (show and hide) return Values.empty so Scheme
   * callers receive no values, while the others return their results.
   */
  @Override
  public Object apply0(ModuleMethod method)
  {
    int methodSelector = method.selector;
    switch(methodSelector)
    {
      case 4:
        return getStylesheetChoice();

      case 9:
        return makePropertiesUi();

      case 10:
        showProperties();

        return Values.empty;

      case 11:
        hideProperties();

        return Values.empty;
    }
    return super.apply0(method);
  }
  
  /**
   * One-argument dispatch. Each listener handler runs for its effect and returns Values.empty.
   */
  @Override
  public Object apply1(ModuleMethod method, Object arg)
  {
    int methodSelector = method.selector;
    switch(methodSelector)
    {
      case 11:
        hideProperties(arg);

        return Values.empty;

      case 6:
        handleConfirm(arg);

        return Values.empty;

      case 8:
        handleBrowseChanged(arg);

        return Values.empty;

      case 13:
        ReaderTabFrame.chooseCssFile(arg);

        return Values.empty;
    }
    return super.apply1(method, arg);
  }
  
  /**
   * Two-argument dispatch for the resize listener; arg1 is the handle and arg2 the state passed to
   * handleDisableResize.
   */
  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
  {
    int methodSelector = method.selector;
    switch(methodSelector)
    {
      case 7:
        handleDisableResize(arg1, arg2);

        return Values.empty;
    }
    return super.apply2(method, arg1, arg2);
  }
  
  /**
   * Unpacks args[0] through args[10] into setProperties in the same order that handleConfirm used
   * to build the list.
   */
  @Override
  public Object applyN(ModuleMethod method, Object[] args)
  {
    int methodSelector = method.selector;
    switch(methodSelector)
    {
      case 5:
        setProperties(args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7], args[8], args[9], args[10]);

        return Values.empty;
    }
    return super.applyN(method, args);
  }

  /**
   * Per-tab state for the Reader tab: it owns this tab's Choose button and a two-argument radio
   * callback bound to this instance.
   */
  static class ReaderTabFrame extends ModuleBody
  {
    
    /**
     * Item callback shared by the three style radios. It enables the Choose button only while
     * custom is selected, and it leaves Ok enabled in every case except custom chosen with the CSS
     * location text equal to the empty string.
     */
    public void cssRadioCallback (Object argHandle, Object state)
    {
      JButton browseButton = browseCssButton;
      Object forcedCustom = Promise.force(rbutton3, JRadioButton.class);
      JRadioButton customButton;
      try {
        customButton = (JRadioButton) forcedCustom;
      } catch (ClassCastException e) {
        throw new WrongType(e, "radio-button-selected?", 0, forcedCustom);
      }
      // Only the Choose button is toggled here; the location text field stays disabled, so its
      // text changes through chooseCssFile or propertiesUiRefresh.
      component.setComponentEnabled(browseButton, radio.isRadioButtonSelected(customButton) ? Boolean.TRUE : Boolean.FALSE);
      Object forcedConfirm = Promise.force(confirmButton, JComponent.class);
      JComponent confirmComponent;
      try {
        confirmComponent = (JComponent) forcedConfirm;
      } catch (ClassCastException e) {
        throw new WrongType(e, "set-component-enabled", 0, forcedConfirm);
      }
      Object forcedCustom2 = Promise.force(rbutton3, JRadioButton.class);
      JRadioButton customButton2;
      try {
        customButton2 = (JRadioButton) forcedCustom2;
      } catch (ClassCastException e) {
        throw new WrongType(e, "radio-button-selected?", 0, forcedCustom2);
      }
      // confirm is allowed unless a custom stylesheet is chosen without a location
      boolean notCustom = !radio.isRadioButtonSelected(customButton2);
      Boolean enabled;
      if (notCustom) {
        enabled = Boolean.TRUE;
      } else {
        Object forcedCustom3 = Promise.force(rbutton3, JRadioButton.class);
        JRadioButton customButton3;
        try {
          customButton3 = (JRadioButton) forcedCustom3;
        } catch (ClassCastException e) {
          throw new WrongType(e, "radio-button-selected?", 0, forcedCustom3);
        }
        boolean custom = radio.isRadioButtonSelected(customButton3);
        // In this branch custom is selected, so Ok becomes Boolean.FALSE when the location text
        // equals the empty string and Boolean.TRUE otherwise. For example, choosing custom with no
        // file picked disables Ok until chooseCssFile fills the field.
        enabled = custom ? (IsEqual.apply(text.getText(browseCssTf), "") ? Boolean.FALSE : Boolean.TRUE) : Boolean.FALSE;
      }
      component.setComponentEnabled(confirmComponent, enabled);
    }

    /**
     * Opens a file chooser in the last-saved directory, filtered to .css. When a file is picked,
     * it stores the name in the location field and enables Ok. A #f result leaves both unchanged.
     * It is static so the module-level selector 13 can reach it without a frame.
     */
    static void chooseCssFile (Object params)
    {
      // The last saved directory must be a File; otherwise WrongType names get-file-to-open.
      Object forcedDir = Promise.force(fileio.getLastSavedDir(), File.class);
      File folder;
      try {
        folder = (File) forcedDir;
      } catch (ClassCastException e) {
        throw new WrongType(e, "get-file-to-open", 0, forcedDir);
      }
      Object filename = file.getFileToOpen(folder, Boolean.FALSE, LList.list1(".css"));
      if (filename != Boolean.FALSE) {
        Object forcedConfirm = Promise.force(confirmButton, JComponent.class);
        JComponent confirmComponent;
        try {
          confirmComponent = (JComponent) forcedConfirm;
        } catch (ClassCastException e) {
          throw new WrongType(e, "set-component-enabled", 0, forcedConfirm);
        }
        component.setComponentEnabled(confirmComponent, Boolean.TRUE);
        text.setText(browseCssTf, filename);
      }
      return;
    }
    
    /**
     * Selector 3 is local to this frame class and is routed only by this class's match2 and
     * apply2, not by the module's switches.
     */
    final ModuleMethod cssRadioCallbackProc = new ModuleMethod(this, 3, SYM_CSS_RADIO_CALLBACK, 8194);
    /**
     * Set by makeReaderTab right after construction; the callback reads it when a radio item event
     * arrives.
     */
    JButton browseCssButton;
    
    @Override
    public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context)
    {
      int methodSelector = proc.selector;
      switch(methodSelector)
      {
        case 3:
          context.value1 = value1;
          context.value2 = value2;
          context.proc = proc;
          context.pc = 2;
          return 0;
      }
      return super.match2(proc, value1, value2, context);
    }
    
    public void apply(CallContext context)
    {
      int pc = context.pc;
      ModuleMethod.applyError();
    }
    
    @Override
    public Object apply2(ModuleMethod method, Object arg1, Object arg2)
    {
      int methodSelector = method.selector;
      switch(methodSelector)
      {
        case 3:
          cssRadioCallback(arg1, arg2);

          return Values.empty;
      }
      return super.apply2(method, arg1, arg2);
    }
    
  }
  
  /**
   * Per-confirm frame holding the old and new property lists and the two zero-argument closures,
   * selectors 1 and 2, that the undoable edit calls to re-apply either list.
   */
  static class PropertiesFrame extends ModuleBody
  {
    
    /**
     * The closures are created before the lists are filled; handleConfirm assigns oldProperties
     * and newProperties before posting the edit, so the closures read filled lists.
     */
    public PropertiesFrame ()
    {
      ModuleMethod method = new ModuleMethod(this, 1, null, 0);
      method.setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/hypedyn/properties-ui.scm:346");
      applyOldProc = method;
      method = new ModuleMethod(this, 2, null, 0);
      method.setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/hypedyn/properties-ui.scm:348");
      applyNewProc = method;
    }
        
    /**
     * Re-applies the snapshot taken before the edit by spreading it into setProperties; this is
     * the undo action.
     */
    Object applyOld ()
    {
      return ((Procedure)Scheme.apply).apply2(setPropertiesProc, oldProperties);
    }

    /**
     * Re-applies the values read from the widgets at confirm time; this is the redo action.
     */
    Object applyNew ()
    {
      return ((Procedure)Scheme.apply).apply2(setPropertiesProc, newProperties);
    }
    
    final ModuleMethod applyOldProc;
    final ModuleMethod applyNewProc;
    /**
     * Eleven-element lists in setProperties parameter order, set once by handleConfirm.
     */
    Pair oldProperties;
    Pair newProperties;
    
    /**
     * Accepts only the two closure selectors, both with zero arguments; anything else is left to
     * ModuleBody.
     */
    @Override
    public int match0(ModuleMethod proc, CallContext context)
    {
      int methodSelector = proc.selector;
      switch(methodSelector)
      {
        case 2:
          context.proc = proc;
          context.pc = 0;
          return 0;

        case 1:
          context.proc = proc;
          context.pc = 0;
          return 0;
      }
      return super.match0(proc, context);
    }
    
    public void apply(CallContext context)
    {
      int pc = context.pc;
      ModuleMethod.applyError();
    }
    
    /**
     * Selector 2 runs applyNew and selector 1 runs applyOld, each returning the result of the
     * Scheme apply call.
     */
    @Override
    public Object apply0(ModuleMethod method)
    {
      int methodSelector = method.selector;
      switch(methodSelector)
      {
        case 2:
          return applyNew();

        case 1:
          return applyOld();
      }
      return super.apply0(method);
    }
    
  }


}
