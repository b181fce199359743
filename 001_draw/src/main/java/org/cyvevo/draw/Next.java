/*
 * Applet that reads its question number, user id and server mode from applet parameters, builds a
 * toolbar in which each toggle button sends one command string to the registered IActions, and
 * shows a GridPanel and an HTML explanation page in two tabs. The GridPanel constructor registers
 * itself through setIface and reads the getters below. For that reason init sets those fields
 * before building the grid.
 */
package org.cyvevo.draw;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JApplet;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.border.EtchedBorder;

public class Next extends JApplet {
    protected JToolBar m_toolBar;
    private JTabbedPane tabbedPane = null;
    IActions iact;

    /**
     * Called from the GridPanel constructor; every button listener calls iact.
     */
    public void setIface(IActions i) {
        System.out.println("SEt the iface");
        this.iact = i;
    }

    JToggleButton js = null;

    /**
     * Uses js, which init creates; GridPanel calls this once all questions are done.
     */
    public void disableSubmit() {
        this.js.setEnabled(false);
    }

    String questionNumber = "";
    String userId = "";

    public String getQuestionNumber() {
        return questionNumber;
    }

    /**
     * Integer.parseInt throws NumberFormatException if the UserId parameter is missing or not
     * numeric.
     */
    public int getUserId() {
        return Integer.parseInt(userId);
    }

    public String getHostNameToUse() {
        return this.hostToUse;
    }

    String hostToUse = "";
    Boolean useLocalHost = null;

    /**
     * Unboxes the Boolean that init sets, so it must not be called before init.
     */
    public boolean useLocalHost() {
        return useLocalHost;
    }

    public void init() {
        setSize(450, 350);
        this.questionNumber = this.getParameter("QNumber");
        System.out.println("Question Number is " + questionNumber);
        this.userId = this.getParameter("UserId");
        System.out.println("User Id is " + userId);
        // A Boolean built from a string is true only for true ignoring case, so a missing
        // serverMode parameter means false.
        useLocalHost = new Boolean(this.getParameter("serverMode"));
        System.out.println(this.getCodeBase());
        // The code base as a string; GridPanel appends servlet names directly onto it.
        hostToUse = this.getCodeBase().toString();
        System.out.println("as str " + hostToUse);

        this.tabbedPane = new JTabbedPane();
        m_toolBar = new JToolBar();
        JToggleButton draw = new JToggleButton("Draw", true);
        // Each button sends one fixed command: Draw sends DF, Erase ERASE, RefreshDrawing S,
        // Construction Lines DOT, Pointer POINTER, Save SAVE and Submit Answer CHECK.
        draw.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    iact.CallAction("DF");
                }

            });
        m_toolBar.add(draw);
        JToggleButton erase = new JToggleButton("Erase", false);
        erase.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    iact.CallAction("ERASE");
                }

            });
        m_toolBar.add(erase);


        JToggleButton refresh = new JToggleButton("RefreshDrawing 3", false);
        refresh.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    iact.CallAction("S");
                }

            });

        m_toolBar.add(refresh);

        JToggleButton construction = new JToggleButton("Construction Lines", false);
        construction.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    iact.CallAction("DOT");
                }

            });
        m_toolBar.add(construction);


        JToggleButton pointer = new JToggleButton("Pointer", false);
        pointer.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    iact.CallAction("POINTER");
                }

            });
        m_toolBar.add(pointer);

        JToggleButton save = new JToggleButton("Save", false);
        save.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    iact.CallAction("SAVE");
                }

            });
        m_toolBar.add(save);

        js = new JToggleButton("Submit Answer", false);
        js.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    iact.CallAction("CHECK");
                }

            });
        m_toolBar.add(js);
        // Grouping makes the toggles exclusive, so the last one pressed stays selected, Save and
        // Submit Answer included.
        ButtonGroup bg = new ButtonGroup();
        bg.add(draw);
        bg.add(erase);
        bg.add(refresh);
        bg.add(construction);
        bg.add(pointer);
        bg.add(save);
        bg.add(js);

        // Built after the parameter fields are set, because its constructor reads them and may
        // contact the server.
        GridPanel grid = new GridPanel(this);
        grid.setBorder(new EtchedBorder());
        grid.setLayout(new FlowLayout());
        JPanel explanation = new JPanel();
        try {
            // Loads 1.html from the code base; if that fails, the trace is printed and the tab
            // stays empty.
            explanation.add(new JEditorPane(hostToUse + "1.html"));
            explanation.show();
            explanation.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        explanation.setBorder(new EtchedBorder());

        getContentPane().add(m_toolBar, BorderLayout.NORTH);
        this.tabbedPane.addTab("Drawing ", grid);
        this.tabbedPane.addTab("Explanation", explanation);
        getContentPane().add(tabbedPane, BorderLayout.CENTER);
        show();
        setVisible(true);
    }

    public static void main(String[] args) {
        new Next();
    }
}
