/*
 * Animates and draws one actor of a side-view fighting level, chosen by the type code: 100 uses
 * the man_ sprite sheets, 101 and 102 the villan1_ and villan2_ sheets, 104 and 105 stack
 * gameclass laser images, and 108 plays the gameclass spikesani strip. updateman advances
 * currentFrameX on each tick and moves sprite actors between poses through set_state. It also
 * writes the shared gameclass fields manlife and gamestate. paint then loads the sheet for the
 * current pose and draws the frame that currentFrameX selects, offset by the gameclass scroll
 * values gameX and gameY as each type requires. set_state keeps the outgoing pose in
 * previous_state, which the villan stand loop reads to alternate punches and kicks.
 */
package GarsaRex;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One instance stands for one actor. Its fields are package-private, so code in GarsaRex can read
 * or set X, Y, current_state and currentFrameX directly between ticks.
 */
public class Manclass
{

    //-----------------MEMBER VARIABLES-----------------------
    BaseCanvas m_pBase;
    /**
     * Copied from m_pBase.m_pGame at construction. paint reads gameX, gameY and the laser and
     * spike images from it, and updateman reads man_to_viln and writes manlife and gamestate on
     * it.
     */
    NewClass gameclass;

    /**
     * Selects the sprite set and behaviour in both paint and updateman: 100, 101, 102, 104, 105 or
     * 108. Any other value matches no case in either method, so such an actor is neither drawn nor
     * animated.
     */
    int type;
    /**
     * Pose code that both switches branch on. For example, 0 and 1 are the standing poses, 6 and 7
     * running, 17 and 18 punches, 19 and 20 kicks, and 4, 5 and the later 16, 27, 28, 29 are the
     * fallen poses. The meaning of each code depends on type.
     */
    int current_state;
    /**
     * Set by set_state to the pose being left. The villan stand cases check it for 17 or 18 to
     * decide whether the next attack is a punch or a kick.
     */
    int previous_state;
    int X;
    int Y;
    /**
     * For types 100 to 102 and 108 this is the index of the frame in the current strip, so paint's
     * source offset is currentFrameX * w. For 104 and 105 it is instead the number of beam
     * segments drawn below the base image.
     */
    int currentFrameX = 0;
    /**
     * Idle-tick counter for the villan stand poses. It starts at 1 and goes back to 1 after each
     * attack starts, so an attack begins on every fifth stand tick.
     */
    int counterfrme = 1;
    /**
     * Recomputed on every paint call as the width of one frame of the sheet being drawn. It holds
     * 0 until the first paint.
     */
    int w;
    int h;
    boolean fight;
    int life;
    int P_T_M_RATIO = 1;
    float velocity;
    double PI = 3.142857;
    float theta;
    double timeElapsed;
    float vX;
    float vY;
    double xPos;
    double yPos;
    double pX, pY;
    double GRAVITY = 0;
    Vec2 lunch_VEC;
    boolean shoot_gun;
    boolean villnColide;
    int lasercounter = 0;
    /**
     * Only the type 100 punch and kick cases use this. It is false while the frame index rises and
     * true while it falls back to 0, and it goes back to false when the attack returns to a stand
     * pose. set_state does not touch it.
     */
    boolean flag = false;
    /**
     * An int holding a char code. 'q' means the beam or spike index is growing and 'p' means it is
     * shrinking. It starts at 'q' with currentFrameX 0.
     */
    int laser_state = 'q';
    /**
     * Damage taken from gameclass.manlife each time a villan punch or kick finishes. With the
     * value 1, a manlife of 10 becomes 9 after one completed attack.
     */
    int dex = 1;

    //-----------------Manclass Images------------------------ 
    Image man_run_backwrd;
    /**
     * Each sheet field holds an image only while its pose is current. paint clears every sheet for
     * its type and then creates just the one the current state needs.
     */
    Image man_run_forwrd;
    Image man_deaddown_backwrd;
    Image man_deaddown_frwrd;


    Image man_punch_forwrd;
    Image man_punch_backwrd;
    Image man_halfkick_forwrd;
    Image man_halfkick_backwrd;
    Image man_kick_forward;
    Image man_kick_backward;
    Image man_stand_forward;
    Image man_stand_backward;
    Image man_jump_forward;
    Image man_jump_backward;
    Image man_runknife_forward;
    Image man_runknife_backward;
    Image man_knifepunch_forward;
    Image man_knifepunch_backward;



    //-----------------Villn2 Images-------------------------
    Image villan2_kick_forwrd;
    Image villan2_stand_backwrd;
    Image villan2_kick_backwrd;
    Image villan2_dead_backwrd;
    Image villan2_dead_frwrd;
    Image villan2_punch_backwrd;
    Image villan2_punch_forwrd;
    Image villan2_run_backwrd;
    Image villan2_run_forwrd;
    Image villan2_stand_forwrd;


    //-----------------Villn1 Images--------------------------------
    Image villan1_run_backwrd;
    Image villan1_run_forwrd;
    Image villan1_dead_backwrd;
    Image villan1_dead_frwrd;
    Image villan1_punch_forwrd;
    Image villan1_punch_backwrd;
    Image villan1_stand_forwrd;
    Image villan1_stand_backwrd;
    Image villan1_kick_forwrd;
    Image villan1_kick_backwrd;
    //-------------------------------------END OF IMAGES--------------------------------------------------------------

    Manclass(BaseCanvas m_pBas, int typ, int x, int y, int state)
    {
        // gameclass is read through m_pBase straight away, so m_pBase.m_pGame has to be assigned
        // before any actor is built.
        m_pBase = m_pBas;
        gameclass = m_pBase.m_pGame;
        current_state = state;
        // Starting previous_state equal to state means a villan that starts in pose 0 or 1 attacks
        // first with a punch, because previous_state is not 17 or 18. The only exception is a
        // start state that is itself 17 or 18.
        previous_state = state;
        fight = false;
        // Starts every actor at 60. Damage from villan attacks is taken from gameclass.manlife,
        // not from this field.
        life = 60;
        type = typ;
        X = x;
        Y = y;
    }

    /**
     * Works in two passes. The first switch reloads the sheet for the current pose of types 100 to
     * 102, and the second sets w and h and draws. For each of these types, a state handled in one
     * pass is handled in the other, and any other state draws nothing. Types 104, 105 and 108 skip
     * the first pass because they use images owned by gameclass.
     */
    public void paint(Graphics g)
    {

        // If Image.createImage throws, the catch block is empty and the field stays null. The
        // getWidth call in the second pass then throws a NullPointerException out of paint.
        switch (type)
        {
            // Clearing every man_ sheet first means at most one man_ image is still referenced by
            // this actor when paint returns. The sheet of the previous pose is no longer held
            // here.
            case 100:
                //--------------------------GOLI MAN----------------------------------------
                man_deaddown_backwrd = null;
                man_deaddown_frwrd = null;
                man_halfkick_backwrd = null;
                man_halfkick_forwrd = null;
                man_jump_backward = null;
                man_jump_forward = null;
                man_kick_backward = null;
                man_kick_forward = null;
                man_knifepunch_backward = null;
                man_knifepunch_forward = null;
                man_punch_backwrd = null;
                man_punch_forwrd = null;
                man_run_backwrd = null;
                man_run_forwrd = null;
                man_stand_forward = null;
                man_runknife_backward = null;
                man_runknife_forward = null;
                man_stand_backward = null;
                // Every field was set to null just above, so each null test below succeeds and
                // createImage runs again on every paint call. States that share a case share one
                // sheet: 4 and 27, 5 and 28, 8 and 9, and 10 and 11.
                switch (current_state) {

                    //-----------------------Stand Forward------------------------------------
                    case 0:
                        try
                        {
                            if (man_stand_forward == null)
                            {
                                // Image.createImage(String) loads a resource packaged with the
                                // application. The leading slash makes the name absolute, not
                                // relative to the GarsaRex package.
                                man_stand_forward = Image.createImage("/man_stand_forward.png");
                            }
                        } catch (Exception e)
                        {
                        }
                        break;
                    //----------------------Stand Backward------------------------------------
                    case 1:
                        try {
                            if (man_stand_backward == null) {
                                man_stand_backward = Image.createImage("/man_stand_back.png");
                            }
                        } catch (Exception e) {
                        }
                        break;

                    //--------------------------Dead Forward-------------------------------------------
                    case 4:
                    // State 27 draws the same fallen-forward sheet as state 4. It differs only in
                    // how updateman picks the frame.
                    case 27:
                        try {
                            if (man_deaddown_frwrd == null) {
                                man_deaddown_frwrd = Image.createImage("/man_deaddown_forward.png");
                            }

                        } catch (Exception e) {
                        }
                        break;

                    //-----------------------------Dead Backard--------------------------------
                    case 5:
                    case 28:
                        try {
                            if (man_deaddown_backwrd == null) {
                                man_deaddown_backwrd = Image.createImage("/man_deaddown_backward.png");
                            }

                        } catch (Exception e) {
                        }
                        break;

                    //---------------------------Running Forward--------------------------------------------
                    case 6:
                        try {
                            if (man_run_forwrd == null) {
                                man_run_forwrd = Image.createImage("/man_run_forwrd.png");
                            }

                        } catch (Exception e) {
                        }
                        break;


                    //-----------------------------Running Backward------------------------------------------
                    case 7:
                        try {
                            if (man_run_backwrd == null) {
                                man_run_backwrd = Image.createImage("/man_run_backwrd.png");
                            }

                        } catch (Exception e) {
                        }
                        break;
                    //-----------------------------Jumping Foward-------------------------------------------------
                    case 8:
                    // Both jump-forward codes use one single-frame sheet. Type 100 has dedicated
                    // jump sheets, whereas the villan types reuse their run sheets for 8 to 11.
                    case 9:
                        try {
                            if (man_jump_forward == null) {
                                man_jump_forward = Image.createImage("/man_jump_forward.png");
                            }

                        } catch (Exception e) {
                        }
                        break;
                    //-------------------------------Jumping Backward-----------------------------------
                    case 10:
                    case 11:
                        try {
                            if (man_jump_backward == null) {
                                man_jump_backward = Image.createImage("/man_jumpbackward.png");
                            }

                        } catch (Exception e) {
                        }
                        break;
                    //-------------------------------Running Knife Backward---------------------------------

                    case 12:
                        try {
                            if (man_runknife_backward == null) {
                                man_runknife_backward = Image.createImage("/man_runknife_backward.png");
                            }

                        } catch (Exception e) {
                        }
                        break;

                    //---------------------------------Running Knife Forward-----------------------------
                    case 13:
                        try {
                            if (man_runknife_forward == null) {
                                man_runknife_forward = Image.createImage("/man_runknife_forward.png");
                            }

                        } catch (Exception e) {
                        }
                        break;
                    //------------------------------Knife Punch Backward------------------------------------
                    case 14:
                        try {
                            if (man_knifepunch_backward == null) {
                                man_knifepunch_backward = Image.createImage("/man_knifepunch_backward.png");
                            }

                        } catch (Exception e) {
                        }
                        break;
                    //-------------------Knife Punch Forward
                    case 15:
                        try {
                            if (man_knifepunch_forward == null) {
                                man_knifepunch_forward = Image.createImage("/man_knifepunch_forward.png");
                            }

                        } catch (Exception e) {
                        }
                        break;




                    //---------------------------Punch Forward---------------------------
                    case 17:
                        try {
                            if (man_punch_forwrd == null) {
                                man_punch_forwrd = Image.createImage("/man_punch_forward.png");
                            }

                        } catch (Exception e) {
                        }
                        break;
                    //-------------------------Punch Backward----------------------------
                    case 18:
                        try {
                            if (man_punch_backwrd == null) {
                                man_punch_backwrd = Image.createImage("/man_punchbackward.png");
                            }

                        } catch (Exception e) {
                        }
                        break;
                    //-------------------------Kick Forward-----------------------------------------
                    case 19:
                        try {
                            if (man_kick_forward == null) {
                                man_kick_forward = Image.createImage("/man_kick_forward.png");
                            }

                        } catch (Exception e) {
                        }
                        break;

                    //---------------------------Kick Backward------------------------------------
                    case 20:
                        try {
                            if (man_kick_backward == null) {
                                man_kick_backward = Image.createImage("/man_kick_backward.png");
                            }

                        } catch (Exception e) {
                        }
                        break;

                    //-------------------------Half Kick Forward-------------------------------------------
                    case 21:
                        try {
                            if (man_halfkick_forwrd == null) {
                                man_halfkick_forwrd = Image.createImage("/man_halfkick_forward.png");
                            }

                        } catch (Exception e) {
                        }
                        break;

                    //---------------------------Half Kick Backward------------------------------------------
                    case 22:
                        try {
                            if (man_halfkick_backwrd == null) {
                                man_halfkick_backwrd = Image.createImage("/man_halfkick_backward.png");
                            }

                        } catch (Exception e) {
                        }
                        break;
                }
                break;

            // Like type 100, this clears all villan1_ sheets and loads one. Here 8 and 9 reuse the
            // run-forward file and 10 and 11 the run-backward file. 16 and 29 are the resting
            // fallen poses that updateman moves to after 4 and 5.
            case 101:
                //---------------------------VILLN1----------------------------------------
                villan1_dead_backwrd = null;
                villan1_dead_frwrd = null;
                villan1_kick_backwrd = null;
                villan1_kick_forwrd = null;
                villan1_punch_backwrd = null;
                villan1_punch_forwrd = null;
                villan1_run_backwrd = null;
                villan1_run_forwrd = null;
                villan1_stand_backwrd = null;
                villan1_stand_forwrd = null;

                switch (current_state) {

                    //-----------------------VIllN1 Stand Forward-----------------------------------
                    case 0:
                        try
                        {
                            if (villan1_stand_forwrd == null)
                            {
                                villan1_stand_forwrd = Image.createImage("/villan1_stand_forwrd.png");
                            }
                        } catch (Exception e)
                        {
                        }
                        break;

                    //------------------------VIllN1 Stand Backward---------------------------------
                    case 1:
                        try
                        {
                            if (villan1_stand_backwrd == null)
                            {
                                villan1_stand_backwrd = Image.createImage("/villan1_stand_back.png");
                            }
                        } catch (Exception e)
                        {
                        }
                        break;
                    //--------------------------VIllN1 Dead Forward---------------------------
                    case 4:
                    // 16 loads the same file as 4, so the switch from 4 to 16 in updateman keeps
                    // the same artwork and paint changes only the vertical offset.
                    case 16:
                        try
                        {
                            if (villan1_dead_frwrd == null)
                            {
                                villan1_dead_frwrd = Image.createImage("/villan1_dead_forwrd.png");
                            }
                        } catch (Exception e)
                        {
                        }
                        break;

                    //--------------------------VIllN1 Dead Backward--------------------------
                    case 5:
                    case 29:
                        try
                        {
                            if (villan1_dead_backwrd == null)
                            {
                                villan1_dead_backwrd = Image.createImage("/villan1_dead_back.png");
                            }
                        } catch (Exception e)
                        {
                        }
                        break;
                    //-------------------------VIllN1 Run Forward--------------------------------------------------------
                    case 6:
                    case 8:
                    case 9:
                        try
                        {
                            if (villan1_run_forwrd == null)
                            {
                                villan1_run_forwrd = Image.createImage("/villan1_run_frwd.png");
                            }
                        } catch (Exception e)
                        {
                        }
                        break;
                    //------------------------VIllN1 Run Backward--------------------------------------------------------
                    case 7:
                    case 10:
                    case 11:
                        try
                        {
                            if (villan1_run_backwrd == null)
                            {
                                villan1_run_backwrd = Image.createImage("/villan1_run_back.png");
                            }
                        } catch (Exception e)
                        {
                        }
                        break;

                    //--------------------------VIllN1 Punch Forward----------------------------------------
                    case 17:
                        try
                        {
                            if (villan1_punch_forwrd == null)
                            {
                                villan1_punch_forwrd = Image.createImage("/villan1_punch_forwrd.png");
                            }
                        } catch (Exception e)
                        {
                        }
                        break;
                    //------------------------VIllN1 Punch Backward-----------------------------------------
                    case 18:
                        try
                        {
                            if (villan1_punch_backwrd == null)
                            {
                                villan1_punch_backwrd = Image.createImage("/villan1_punch_back.png");
                            }
                        } catch (Exception e)
                        {
                        }
                        break;

                    //---------------------------VIllN1 kick Forward--------------------------------------------------------
                    case 19:
                        try
                        {
                            if (villan1_kick_forwrd == null)
                            {
                                villan1_kick_forwrd = Image.createImage("/villan1_kick_forwrd.png");
                            }
                        } catch (Exception e)
                        {
                        }
                        break;

                    //----------------------------VIllN1 kick Backward---------------------------------------------------
                    case 20:
                        try
                        {
                            if (villan1_kick_backwrd == null)
                            {
                                villan1_kick_backwrd = Image.createImage("/villan1_kick_back.png");
                            }
                        } catch (Exception e)
                        {
                        }
                        break;
                }
                break;

            // Matches the villan1 block case for case, using the villan2_ files. The two villan
            // types therefore accept exactly the same set of states.
            case 102:
                //---------------------------VIllN2--------------------------------------------
                villan2_dead_backwrd = null;
                villan2_dead_frwrd = null;
                villan2_kick_backwrd = null;
                villan2_kick_forwrd = null;
                villan2_punch_backwrd = null;
                villan2_punch_forwrd = null;
                villan2_run_backwrd = null;
                villan2_run_forwrd = null;
                villan2_stand_backwrd = null;
                villan2_stand_forwrd = null;

                switch (current_state) {

                    //-------------------------VIllN2 Stand Forward-----------------------------------------
                    case 0:
                        try
                        {
                            if (villan2_stand_forwrd == null)
                            {
                                villan2_stand_forwrd = Image.createImage("/villan2_stand_forwrd.png");
                            }
                        } catch (Exception e)
                        {
                        }
                        break;
                    //-----------------------VIllN2 Stand Backward-----------------------------------------------
                    case 1:
                        try
                        {
                            if (villan2_stand_backwrd == null)
                            {
                                villan2_stand_backwrd = Image.createImage("/villan2_stand_back.png");
                            }
                        } catch (Exception e)
                        {
                        }
                        break;

                    //----------------------VIllN2 Dead Forward------------------------------------------------------
                    case 4:
                    case 16:
                        try
                        {
                            if (villan2_dead_frwrd == null)
                            {
                                villan2_dead_frwrd = Image.createImage("/villan2_dead_forwrd.png");
                            }
                        } catch (Exception e)
                        {
                        }
                        break;

                    //---------------------------VIllN2 Dead Backward-------------------------------------------------
                    case 5:
                    case 29:
                        try
                        {
                            if (villan2_dead_backwrd == null)
                            {
                                villan2_dead_backwrd = Image.createImage("/villan2_dead_back.png");
                            }
                        } catch (Exception e)
                        {
                        }
                        break;

                    //-----------------------------VIllN2 Run Forward----------------------------------------------
                    case 6:
                    case 8:
                    case 9:
                        try
                        {
                            if (villan2_run_forwrd == null)
                            {
                                villan2_run_forwrd = Image.createImage("/villan2_run_frwd.png");
                            }
                        } catch (Exception e)
                        {
                        }
                        break;

                    //-----------------------------VIllN2 Run Backward-----------------------------------------------
                    case 7:
                    case 10:
                    case 11:
                        try
                        {
                            if (villan2_run_backwrd == null)
                            {
                                villan2_run_backwrd = Image.createImage("/villan2_run_back.png");
                            }
                        } catch (Exception e)
                        {
                        }
                        break;

                    //--------------------------------VIllN2 Punch Forward----------------------------------------
                    case 17:
                        try
                        {
                            if (villan2_punch_forwrd == null)
                            {
                                villan2_punch_forwrd = Image.createImage("/villan2_punch_forwrd.png");
                            }
                        } catch (Exception e)
                        {
                        }
                        break;

                    //-------------------------------VIllN2 Punch Backward-----------------------------------------
                    case 18:
                        try
                        {
                            if (villan2_punch_backwrd == null)
                            {
                                villan2_punch_backwrd = Image.createImage("/villan2_punch_back.png");
                            }
                        } catch (Exception e)
                        {
                        }
                        break;

                    //------------------------------VIllN2 Kick Forward----------------------------------------------------
                    case 19:
                        try
                        {
                            if (villan2_kick_forwrd == null)
                            {
                                villan2_kick_forwrd = Image.createImage("/villan2_kick_forwrd.png");
                            }
                        } catch (Exception e)
                        {
                        }
                        break;
                    //-----------------------------VIllN2 Kick BackWard---------------------------------------------------
                    case 20:
                        try
                        {
                            if (villan2_kick_backwrd == null)
                            {
                                villan2_kick_backwrd = Image.createImage("/villan2_kick_back.png");
                            }
                        } catch (Exception e)
                        {
                        }
                        break;
                }
                break;





        }
        // Shifts the fallen-backward frame (states 5 and 29) of both villan types 13 pixels left
        // of X + gameX. The fallen-forward frames use literal offsets of 25 or 15 instead.
        int villan_dead_shiftx = 13;
        // w is one frame's width: the sheet width divided by its frame count for strips, or the
        // full width for single-pose sheets. Example: a 240-pixel run sheet divided by 6 gives w
        // 40, so frame 3 starts at source x 120 and the frame is drawn 40 by h.
        switch (type)
        {


            // Type 100 is drawn at its own X with no gameX added, unlike the villan types. Y still
            // has gameclass.gameY added. Literal offsets from -10 to -50 move the wider poses left
            // of X.
            case 100:

                switch (current_state) {

                    case 0:
                        // Stand sheets are used at full width. updateman keeps currentFrameX at 0
                        // in states 0 and 1, so the source offset stays 0.
                        w = man_stand_forward.getWidth();
                        h = man_stand_forward.getHeight();


                        m_pBase.cropImage(g, man_stand_forward, w, h, X, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    case 1:
                        w = man_stand_backward.getWidth();
                        h = man_stand_backward.getHeight();

                        m_pBase.cropImage(g, man_stand_backward, w, h, X, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;

                    case 4:
                    case 27:
                        // The fallen sheet is cut into five frames. State 4 shows frames 0 and 1,
                        // state 5 frames 0 to 2, and states 27 and 28 keep an index no higher than
                        // 4, so every index stays inside the strip.
                        w = man_deaddown_frwrd.getWidth() / 5;
                        h = man_deaddown_frwrd.getHeight();
                        // The fallen-forward and both backward knife poses, as well as the
                        // backward half kick, are drawn 50 pixels left of X. The fallen-backward
                        // pose is drawn at X itself.
                        m_pBase.cropImage(g, man_deaddown_frwrd, w, h, X - 50, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    case 5:
                    case 28:
                        w = man_deaddown_backwrd.getWidth() / 5;
                        h = man_deaddown_backwrd.getHeight();
                        m_pBase.cropImage(g, man_deaddown_backwrd, w, h, X, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    case 6: //Running foreward

                        // Six frames, matching the run cycle in updateman that counts 0 to 5 and
                        // wraps. The run sheets are drawn 10 pixels left of X.
                        w = man_run_forwrd.getWidth() / 6;
                        h = man_run_forwrd.getHeight();
                        m_pBase.cropImage(g, man_run_forwrd, w, h, X - 10, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    case 7: //Running backword


                        w = man_run_backwrd.getWidth() / 6;
                        h = man_run_backwrd.getHeight();
                        m_pBase.cropImage(g, man_run_backwrd, w, h, X - 10, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    case 8: //Jumping foreward
                    case 9:


                        // The jump sheets are drawn whole. updateman pins currentFrameX to 0 in
                        // states 8 to 11, so the offset is 0.
                        w = man_jump_forward.getWidth();
                        h = man_jump_forward.getHeight();
                        m_pBase.cropImage(g, man_jump_forward, w, h, X, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;

                    case 10: //Jumping Backward
                    case 11:


                        w = man_jump_backward.getWidth();
                        h = man_jump_backward.getHeight();
                        m_pBase.cropImage(g, man_jump_backward, w, h, X, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;

                    case 12:


                        // The knife run uses six frames like the plain run. Only the backward one
                        // is drawn 50 pixels left of X.
                        w = man_runknife_backward.getWidth() / 6;
                        h = man_runknife_backward.getHeight();
                        m_pBase.cropImage(g, man_runknife_backward, w, h, X - 50, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    case 13:
                        w = man_runknife_forward.getWidth() / 6;
                        h = man_runknife_forward.getHeight();
                        m_pBase.cropImage(g, man_runknife_forward, w, h, X, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    case 14:
                        // Three frames, matching updateman's knife punch cycle of 0, 1, 2 and back
                        // to 0.
                        w = man_knifepunch_backward.getWidth() / 3;
                        h = man_knifepunch_backward.getHeight();

                        m_pBase.cropImage(g, man_knifepunch_backward, w, h, X - 50, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;

                    case 15:
                        w = man_knifepunch_forward.getWidth() / 3;
                        h = man_knifepunch_forward.getHeight();

                        m_pBase.cropImage(g, man_knifepunch_forward, w, h, X, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;

                    case 17: //Punching foreward


                        // Two frames. updateman shows frame 1 and then frame 0 before returning to
                        // a stand pose. The forward punch is drawn 15 pixels left of X and the
                        // backward punch 20.
                        w = man_punch_forwrd.getWidth() / 2;
                        h = man_punch_forwrd.getHeight();
                        m_pBase.cropImage(g, man_punch_forwrd, w, h, X - 15, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;

                    case 18: //Punching backward


                        w = man_punch_backwrd.getWidth() / 2;
                        h = man_punch_backwrd.getHeight();
                        m_pBase.cropImage(g, man_punch_backwrd, w, h, X - 20, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;

                    case 19: //kick forward



                        // Two frames, played the same way as the punches. The forward kick is
                        // drawn 25 pixels left of X and the backward kick 30.
                        w = man_kick_forward.getWidth() / 2;
                        h = man_kick_forward.getHeight();
                        m_pBase.cropImage(g, man_kick_forward, w, h, X - 25, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;

                    case 20: //kick backward


                        w = man_kick_backward.getWidth() / 2;
                        h = man_kick_backward.getHeight();
                        m_pBase.cropImage(g, man_kick_backward, w, h, X - 30, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    case 21: //half kick forward

                        // Two frames that updateman alternates for as long as the state stays 21
                        // or 22.
                        w = man_halfkick_forwrd.getWidth() / 2;
                        h = man_halfkick_forwrd.getHeight();
                        m_pBase.cropImage(g, man_halfkick_forwrd, w, h, X, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;

                    case 22: //half kick backward

                        w = man_halfkick_backwrd.getWidth() / 2;
                        h = man_halfkick_backwrd.getHeight();
                        // This is the last case of the inner switch, so control leaves the switch
                        // without a break.
                        m_pBase.cropImage(g, man_halfkick_backwrd, w, h, X - 50, Y + gameclass.gameY, currentFrameX * w, 0);
                }
                break;








            // Villan positions add gameclass.gameX to X, so they shift with the level scroll, and
            // they add gameY vertically. Where an offset differs from type 102, it is written as a
            // literal per pose.
            case 101:

                //--------------------------VIllN1-----------------------------------------------------------------------------


                switch (current_state) {

                    //-----------------VIllN1 Stand Forward-----------------------------------
                    case 0:

                        w = villan1_stand_forwrd.getWidth();
                        h = villan1_stand_forwrd.getHeight();
                        m_pBase.cropImage(g, villan1_stand_forwrd, w, h, X + gameclass.gameX, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    //--------------------VIllN1 Stand Backward-----------------------------------------
                    case 1:

                        w = villan1_stand_backwrd.getWidth();
                        h = villan1_stand_backwrd.getHeight();
                        m_pBase.cropImage(g, villan1_stand_backwrd, w, h, X + gameclass.gameX, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;

                    //---------------       VIIlN Dead Forward

                    case 4:


                        // Two frames. In state 4 updateman shows frame 0, then frame 1, and then
                        // moves to state 16, keeping index 1.
                        w = villan1_dead_frwrd.getWidth() / 2;
                        h = villan1_dead_frwrd.getHeight();
                        m_pBase.cropImage(g, villan1_dead_frwrd, w, h, X + gameclass.gameX - 25, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    //--------------------VIllN1 Dead backward-----------------------------------------
                    case 5:


                        w = villan1_dead_backwrd.getWidth() / 2;
                        h = villan1_dead_backwrd.getHeight();
                        // Drawn villan_dead_shiftx to the left and 10 lower. State 29 draws the
                        // same sheet 15 lower, so the fallen pose drops a few pixels when
                        // updateman moves from 5 to 29.
                        m_pBase.cropImage(g, villan1_dead_backwrd, w, h, X + gameclass.gameX - villan_dead_shiftx, Y + gameclass.gameY + 10, currentFrameX * w, 0);
                        break;
                    //--------------------VIllN1 Run Forward-----------------------------------------
                    case 6:
                    case 8:
                    case 9:


                        // 8 and 9 draw the run-forward strip, and updateman cycles them through
                        // the same six frames as state 6.
                        w = villan1_run_forwrd.getWidth() / 6;
                        h = villan1_run_forwrd.getHeight();
                        m_pBase.cropImage(g, villan1_run_forwrd, w, h, X + gameclass.gameX, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    //---------------------VIlln1 Run Backward---------------------------------------
                    case 7:
                    case 10:
                    case 11:


                        w = villan1_run_backwrd.getWidth() / 6;
                        h = villan1_run_backwrd.getHeight();
                        m_pBase.cropImage(g, villan1_run_backwrd, w, h, X + gameclass.gameX, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    //----------------------VIlln1 Dead Forward-------------------------------------------
                    case 16:


                        // updateman has no case for 16, so currentFrameX keeps the 1 it reached in
                        // state 4. The second frame of the fallen strip is shown here, 15 pixels
                        // lower than in state 4.
                        w = villan1_dead_frwrd.getWidth() / 2;
                        h = villan1_dead_frwrd.getHeight();
                        m_pBase.cropImage(g, villan1_dead_frwrd, w, h, X + gameclass.gameX - 25, Y + gameclass.gameY + 15, currentFrameX * w, 0);
                        break;
                    //------------------------Vlln1 Punch Forward--------------------------------------
                    case 17:


                        // Two frames, with the forward punch drawn 25 pixels left. updateman shows
                        // 0 and then 1 before applying damage.
                        w = villan1_punch_forwrd.getWidth() / 2;
                        h = villan1_punch_forwrd.getHeight();
                        m_pBase.cropImage(g, villan1_punch_forwrd, w, h, X + gameclass.gameX - 25, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;

                    case 18:


                        w = villan1_punch_backwrd.getWidth() / 2;
                        h = villan1_punch_backwrd.getHeight();
                        m_pBase.cropImage(g, villan1_punch_backwrd, w, h, X + gameclass.gameX, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;

                    case 19: //VIlln1 kick forward


                        // Three frames, since the villan kick cases count 0, 1, 2. The forward
                        // kick is drawn 25 pixels left and the backward kick 7 pixels right.
                        w = villan1_kick_forwrd.getWidth() / 3;
                        h = villan1_kick_forwrd.getHeight();
                        m_pBase.cropImage(g, villan1_kick_forwrd, w, h, X + gameclass.gameX - 25, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;

                    case 20: //VIlln1 kick backward

                        w = villan1_kick_backwrd.getWidth() / 3;
                        h = villan1_kick_backwrd.getHeight();
                        m_pBase.cropImage(g, villan1_kick_backwrd, w, h, X + gameclass.gameX + 7, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    //-------------------VIllN1 Dead Backard-----------------------------------
                    case 29:
                        // This is where updateman leaves a villan after state 5. It draws the
                        // second frame 15 pixels lower than in state 5.
                        w = villan1_dead_backwrd.getWidth() / 2;
                        h = villan1_dead_backwrd.getHeight();
                        m_pBase.cropImage(g, villan1_dead_backwrd, w, h, X + gameclass.gameX - villan_dead_shiftx, Y + gameclass.gameY + 15, currentFrameX * w, 0);
                        break;


                }
                break;

            // Same pose layout as type 101. The differences are in the offsets: the backward stand
            // is 7 pixels right, the fallen forward 15 pixels left, and the punches and kicks have
            // no horizontal offset.
            case 102:



                //---------------------------------VIllN2 ----------------------------------------------------------------------------------------------------

                switch (current_state) {

                    //----------------------VIlln2 Stand Forward---------------------------
                    case 0:

                        w = villan2_stand_forwrd.getWidth();
                        h = villan2_stand_forwrd.getHeight();
                        m_pBase.cropImage(g, villan2_stand_forwrd, w, h, X + gameclass.gameX, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    //----------------------VIlln2 Stand Backward---------------------------------
                    case 1:

                        w = villan2_stand_backwrd.getWidth();
                        h = villan2_stand_backwrd.getHeight();
                        m_pBase.cropImage(g, villan2_stand_backwrd, w, h, X + gameclass.gameX + 7, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    //----------------------VIlln2 Dead Forward----------------------------------
                    case 4:


                        w = villan2_dead_frwrd.getWidth() / 2;
                        h = villan2_dead_frwrd.getHeight();
                        m_pBase.cropImage(g, villan2_dead_frwrd, w, h, X + gameclass.gameX - 15, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    //----------------------VIlln2 Dead Backward-----------------------------------
                    case 5:


                        w = villan2_dead_backwrd.getWidth() / 2;
                        h = villan2_dead_backwrd.getHeight();
                        m_pBase.cropImage(g, villan2_dead_backwrd, w, h, X + gameclass.gameX - villan_dead_shiftx, Y + gameclass.gameY + 10, currentFrameX * w, 0);
                        break;
                    //----------------------VIlln2 Run Forward--------------------------------
                    case 6:
                    case 8:
                    case 9:


                        w = villan2_run_forwrd.getWidth() / 6;
                        h = villan2_run_forwrd.getHeight();
                        m_pBase.cropImage(g, villan2_run_forwrd, w, h, X + gameclass.gameX, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    //-----------------------VIllN2 Run Backward-----------------------------
                    case 7:
                    case 10:
                    case 11:


                        w = villan2_run_backwrd.getWidth() / 6;
                        h = villan2_run_backwrd.getHeight();
                        m_pBase.cropImage(g, villan2_run_backwrd, w, h, X + gameclass.gameX, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    //--------------------------VIllN2 Dead Forward------------------------------------
                    case 16:


                        // The resting fallen-forward pose for type 102. It uses the 15-pixel left
                        // shift and the 15-pixel drop.
                        w = villan2_dead_frwrd.getWidth() / 2;
                        h = villan2_dead_frwrd.getHeight();
                        m_pBase.cropImage(g, villan2_dead_frwrd, w, h, X + gameclass.gameX - 15, Y + gameclass.gameY + 15, currentFrameX * w, 0);
                        break;
                    //---------------------------VIllN2 Punch Forward-----------------------------------
                    case 17:


                        w = villan2_punch_forwrd.getWidth() / 2;
                        h = villan2_punch_forwrd.getHeight();
                        m_pBase.cropImage(g, villan2_punch_forwrd, w, h, X + gameclass.gameX, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    //--------------------------VIllN2 Punch Backward------------------------------------
                    case 18:


                        w = villan2_punch_backwrd.getWidth() / 2;
                        h = villan2_punch_backwrd.getHeight();
                        m_pBase.cropImage(g, villan2_punch_backwrd, w, h, X + gameclass.gameX, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    //------------------------------VIlln2 Kicking Forward-------------------------------------
                    case 19:


                        w = villan2_kick_forwrd.getWidth() / 3;
                        h = villan2_kick_forwrd.getHeight();
                        m_pBase.cropImage(g, villan2_kick_forwrd, w, h, X + gameclass.gameX, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                        //-----------------------------VIllN2 Kick Backward----------------------------------------
                    case 20:


                        w = villan2_kick_backwrd.getWidth() / 3;
                        h = villan2_kick_backwrd.getHeight();
                        m_pBase.cropImage(g, villan2_kick_backwrd, w, h, X + gameclass.gameX, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    //-------------------------VIlln2 Dead Backward---------------------------------------
                    case 29:
                        w = villan2_dead_backwrd.getWidth() / 2;
                        h = villan2_dead_backwrd.getHeight();
                        m_pBase.cropImage(g, villan2_dead_backwrd, w, h, X + gameclass.gameX - villan_dead_shiftx, Y + gameclass.gameY + 15, currentFrameX * w, 0);
                        break;






                }

                break;

            // Draws the laserstand1 base at X + gameX and Y, with no gameY added. It then stacks
            // currentFrameX copies of laser1 downward from the base's bottom edge, each shifted
            // right by twice laser1's width. w and h record the base size, not the beam size.
            case 104:
                w = gameclass.laserstand1.getWidth();
                h = gameclass.laserstand1.getHeight();
                g.drawImage(gameclass.laserstand1, X + gameclass.gameX, Y, 0);
                // Example: with currentFrameX 3, a base height H and laser1 height 8, segments
                // start at Y+H, Y+H+8 and Y+H+16. With currentFrameX 0 the loop does not run and
                // only the base is drawn.
                for (int i = 0; i < currentFrameX; i++)
                {
                    g.drawImage(gameclass.laser1, X + gameclass.gameX + gameclass.laser1.getWidth() * 2, Y + gameclass.laserstand1.getHeight() + i * gameclass.laser1.getHeight(), 0);
                }
                break;

            // Same stacking as type 104, using laserstand2 and laser2. The beam starts half-way
            // down the base instead of at its bottom and sits 6 pixels right of the base's left
            // edge.
            case 105:
                w = gameclass.laserstand2.getWidth();
                h = gameclass.laserstand2.getHeight();
                g.drawImage(gameclass.laserstand2, X + gameclass.gameX, Y, 0);
                for (int i = 0; i < currentFrameX; i++)
                {
                    g.drawImage(gameclass.laser2, X + gameclass.gameX + 6, Y + gameclass.laserstand2.getHeight() / 2 + i * gameclass.laser2.getHeight(), 0);
                }
                break;
            // The spike strip has four frames, and updateman keeps currentFrameX between 0 and 3
            // for this type. Like the laser types, it adds gameX but not gameY.
            case 108:
                w = gameclass.spikesani.getWidth() / 4;
                h = gameclass.spikesani.getHeight();

                m_pBase.cropImage(g, gameclass.spikesani, w, h, X + gameclass.gameX, Y, currentFrameX * w, 0);
                break;

        }



    }

    /**
     * Advances one animation tick for this actor. Besides moving frames, it can change state
     * through set_state. It sets gameclass.gamestate to tryagain while the man's death plays, and
     * it lowers gameclass.manlife each time a villain attack ends.
     */
    public void updateman()
    {
        // For sprite types, each case computes the next currentFrameX from the current one.
        // set_state does not reset the index, so a new pose starts at whatever value the old one
        // left unless the branch sets it to 0 itself.
        switch (type)
        {
            case 100:
                switch (current_state) //goli mars1 state.
                {
                    // The stand sheets hold a single frame, so the index is forced to 0 on every
                    // tick.
                    case 0:
                        currentFrameX = 0;
                        break;
                    case 1:
                        currentFrameX = 0;
                        break;
                    case 4:
                        // Frames 0, then 1. After that, every tick keeps frame 1 and sets
                        // gameclass.gamestate to tryagain again.
                        if (currentFrameX > 0)
                        {

                            currentFrameX = 1;
                            // gamestate is a shared field on gameclass. Anything that sets it back
                            // while this actor is still in state 4 will see it changed to tryagain
                            // again on the next tick.
                            gameclass.gamestate = NewClass.tryagain;
                        } else
                        {
                            ++currentFrameX;
                        }
                        break;
                    case 5:
                        // Frames 0, 1, 2. From then on the index alternates between 2 and 1, and
                        // gamestate is set to tryagain each time it drops back to 1.
                        if (currentFrameX > 1)
                        {

                            currentFrameX = 1;
                            gameclass.gamestate = NewClass.tryagain;
                        } else
                        {
                            ++currentFrameX;
                        }
                        break;
                    // Counts 0 to 5 and wraps. The test is greater than 4, so index 5 is reached
                    // before the reset, and all six frames of the width/6 split appear once every
                    // six ticks.
                    case 6:
                        if (currentFrameX > 4)
                        {
                            currentFrameX = 0;
                        }
                        else
                            currentFrameX++;
                        break;
                    case 7:
                        if (currentFrameX > 4)
                        {
                            currentFrameX = 0;
                        }
                        else
                            currentFrameX++;
                        break;
                    // The jump sheets are single frames, so the index is held at 0. A later move
                    // out of state 8 to 11 then starts from 0.
                    case 8:
                    case 9:
                        currentFrameX = 0;
                        break;
                    case 10:
                    case 11:
                        currentFrameX = 0;
                        break;
                    // Same six-frame wrap as the plain run, matching the knife-run sheets that are
                    // split into six.
                    case 12:
                        if (currentFrameX > 4)
                        {
                            currentFrameX = 0;
                        }
                        else
                            currentFrameX++;
                        break;
                    case 13:
                        if (currentFrameX > 4)
                        {
                            currentFrameX = 0;
                        }
                        else
                            currentFrameX++;
                        break;
                    // Cycles 0, 1, 2, 0 with no exit, which fits the three-frame knife punch
                    // sheets. The pose lasts until set_state is called from elsewhere.
                    case 14:
                        if (currentFrameX > 1)
                        {
                            currentFrameX = 0;
                        }
                        else
                            currentFrameX++;
                        break;
                    case 15:
                        if (currentFrameX > 1)
                        {
                            currentFrameX = 0;
                        }
                        else
                            currentFrameX++;
                        break;






                    // Trace from index 0 with flag false. The first tick raises the index to 1.
                    // The second tick lowers it to 0 and sets flag. The third tick clears flag and
                    // returns to stand forward. So the attack shows frame 1 and then frame 0 over
                    // three ticks.
                    case 17: //goli mars1 state. Punch Forward


                        // When the index is 0, flag is what separates the start of the swing (flag
                        // false, so rise) from its end (flag true, so finish). Without flag the
                        // case would bounce between 0 and 1 forever.
                        if (currentFrameX < 1 && flag == false)
                        {
                            currentFrameX++;
                        }

                        else if (currentFrameX > 0)
                        {
                            currentFrameX--;
                            flag = true;
                        }
                        else
                        {
                            flag = false;
                            // Forward attacks (17, 19) return to stand 0, and backward attacks
                            // (18, 20) return to stand 1. previous_state then records which attack
                            // just ended.
                            set_state(0);

                        }
                        break;
                    // Same three-tick sequence as state 17, ending in stand backward.
                    case 18: // goli man state. Punch Backward

                        if (currentFrameX < 1 && flag == false)
                        {
                            currentFrameX++;
                        }
                        else if (currentFrameX > 0)
                        {
                            currentFrameX--;
                            flag = true;
                        }
                        else
                        {
                            flag = false;
                            set_state(1);

                        }
                        break;
                    // Kicks use the same flag sequence as punches and the same two-frame strip.
                    case 19: // goli mars1 state. Kick Forward

                        if (currentFrameX < 1 && flag == false)
                        {
                            currentFrameX++;
                        }

                        else if (currentFrameX > 0)
                        {
                            currentFrameX--;
                            flag = true;
                        }
                        else
                        {
                            flag = false;
                            set_state(0);

                        }
                        break;
                    case 20: // goli mars1 state. Kick backward

                        if (currentFrameX < 1 && flag == false)
                        {
                            currentFrameX++;
                        }
                        else if (currentFrameX > 0)
                        {
                            currentFrameX--;
                            flag = true;
                        }
                        else
                        {
                            flag = false;
                            set_state(1);

                        }
                        break;

                    // Alternates 0 and 1 on every tick. No branch here leaves states 21 or 22, so
                    // the half kick only ends when something outside updateman changes the state.
                    case 21: // goli mars1 state. Half Kick forward

                        if (currentFrameX > 0)
                        {
                            currentFrameX = 0;
                        }
                        else
                        {
                            currentFrameX++;
                        }
                        break;

                    case 22: // goli mars1 state. Half Kick backward

                        if (currentFrameX > 0)
                        {
                            currentFrameX = 0;
                        }
                        else
                        {
                            currentFrameX++;
                        }
                        break;
                    // This case only clamps and never advances the index. The frame shown is the
                    // index on entry, capped at 4, the last of the five fallen frames. Entering
                    // from a run at index 5 shows frame 4, and entering from a stand shows frame
                    // 0.
                    case 27:


                        if (currentFrameX >= 4)
                        {
                            currentFrameX = 4;

                        }
                        break;
                    case 28:


                        if (currentFrameX >= 4)
                        {
                            currentFrameX = 4;

                        }
                        break;
                }
                break;

            // Types 101 and 102 share this loop: they idle in a stand pose, alternate punch and
            // kick, take damage from gameclass.manlife at the end of each attack, run until
            // gameclass.man_to_viln is set, and fall into a resting pose.
            case 101:
            case 102:
                switch (current_state)
                {
                    case 0: //Stand Forward


                        // counterfrme starts at 1, so the stand ticks with values 1, 2, 3 and 4
                        // only increment it. The tick that finds 5 starts an attack. That gives
                        // four idle ticks and then an attack on the fifth.
                        if (counterfrme % 5 == 0)
                        {
                            // After a punch, set_state(0) leaves previous_state at 17, so the next
                            // attack is a kick (19). After a kick it is 19, so the next is a
                            // punch. A stand reached from a run has previous_state 6 and starts
                            // with a punch.
                            if (previous_state == 17)
                            {
                                set_state(19);
                            }
                            else
                            {
                                set_state(17);
                            }
                            // The counter is reset after the state change so that the next stand
                            // visit again waits four idle ticks. The counter is shared between the
                            // forward and backward stands.
                            counterfrme = 1;

                        }
                        else
                        {
                            // Keeping the index at 0 during idle ticks means the attack that
                            // follows starts from frame 0, since set_state leaves currentFrameX
                            // unchanged.
                            currentFrameX = 0;
                            counterfrme++;

                        }
                        break;

                    case 1: //stand backward

                        if (counterfrme % 5 == 0)
                        {
                            if (previous_state == 18)
                            {
                                set_state(20);
                            }
                            else
                            {
                                set_state(18);
                            }
                            counterfrme = 1;

                        }
                        else
                        {
                            currentFrameX = 0;
                            counterfrme++;

                        }
                        break;


                    // Shows frame 0, then frame 1, then moves to 16 on the third tick with the
                    // index still 1. State 16 has no case here, so the actor stays frozen in it.
                    case 4://dead forward

                        if (currentFrameX > 0)
                            set_state(16);
                        else
                            currentFrameX++;
                        break;

                    case 5://dead backward.


                        // Mirrors state 4: after frames 0 and 1 the actor moves to the resting
                        // backward pose 29, which also has no case here.
                        if (currentFrameX > 0)
                            set_state(29);
                        else
                            currentFrameX++;
                        break;


                    case 6://Run Forward


                        // gameclass.man_to_viln ends the run: the actor switches to stand forward
                        // with the index set to 0. Otherwise it uses the same six-frame wrap as
                        // the type 100 run.
                        if (gameclass.man_to_viln)
                        {
                            set_state(0);
                            currentFrameX = 0;
                        }
                        else
                        {
                            if (currentFrameX > 4)
                            {
                                currentFrameX = 0;
                            }
                            else
                            {
                                currentFrameX++;
                            }
                        }
                        break;

                    case 7://run backward.


                        // Same as state 6 but falls back to stand backward (1). previous_state
                        // becomes 7, so the first attack from that stand is a punch.
                        if (gameclass.man_to_viln)
                        {
                            set_state(1);
                            currentFrameX = 0;
                        }
                        else
                        {
                            if (currentFrameX > 4)
                            {
                                currentFrameX = 0;
                            }
                            else
                            {
                                currentFrameX++;
                            }
                        }
                        break;

                    case 8:
                    case 9:
                        // For the villan types, 8 and 9 move exactly like a forward run and also
                        // fall back to stand 0.
                        if (gameclass.man_to_viln)
                        {
                            set_state(0);
                            currentFrameX = 0;
                        }
                        else
                        {
                            if (currentFrameX > 4)
                            {
                                currentFrameX = 0;
                            }
                            else
                            {
                                currentFrameX++;
                            }
                        }
                        break;

                    case 10:
                    case 11:

                        // 10 and 11 move like a backward run and fall back to stand 1.
                        if (gameclass.man_to_viln)
                        {
                            set_state(1);
                            currentFrameX = 0;
                        }
                        else
                        {
                            if (currentFrameX > 4)
                            {
                                currentFrameX = 0;
                            }
                            else
                            {
                                currentFrameX++;
                            }
                        }
                        break;



                    case 17://Punches Forward.


                        // A two-tick punch: the first tick shows frame 1, and the second returns
                        // to stand 0 and subtracts dex. Damage is applied once per punch, at the
                        // moment the punch ends.
                        if (currentFrameX > 0)
                        {
                            currentFrameX = 0;
                            set_state(0);
                            gameclass.manlife = gameclass.manlife - dex;
                        }
                        else
                        {
                            currentFrameX++;
                        }
                        break;

                    case 18://Punches Backward.



                        // Backward counterpart of state 17. It returns to stand 1 and subtracts
                        // dex on its second tick.
                        if (currentFrameX > 0)
                        {
                            currentFrameX = 0;
                            set_state(1);
                            gameclass.manlife = gameclass.manlife - dex;
                        }
                        else
                        {
                            currentFrameX++;
                        }
                        break;

                    case 19:


                        // A kick plays 0, 1, 2 and applies damage on the tick that finds index 2.
                        // That takes three ticks, against two for a punch, and fits the width/3
                        // kick sheets.
                        if (currentFrameX > 1)
                        {
                            currentFrameX = 0;
                            set_state(0);
                            gameclass.manlife = gameclass.manlife - dex;
                        }
                        else
                        {
                            currentFrameX++;
                        }
                        break;
                    case 20:

                        // Backward kick, with the same three-tick timing as state 19. It returns
                        // to stand 1.
                        if (currentFrameX > 1)
                        {
                            currentFrameX = 0;
                            set_state(1);
                            gameclass.manlife = gameclass.manlife - dex;
                        }
                        else
                        {
                            currentFrameX++;
                        }
                        break;
                }
                break;
            case 104:
                // Ping-pong over the beam length. In 'q' the index grows from 0 to 20. The tick
                // that finds 20 only switches to 'p'. Then it shrinks to 0, and the tick that
                // finds 0 switches back to 'q'. One full cycle takes 20 + 1 + 20 + 1 = 42 ticks.
                if (laser_state == 'p')
                {
                    if (currentFrameX > 0)
                    {
                        currentFrameX--;
                    }
                    else
                    {
                        laser_state = 'q';

                    }
                }
                else if (laser_state == 'q')
                {
                    if (currentFrameX < 20)
                    {
                        currentFrameX++;
                    }
                    else
                    {
                        laser_state = 'p';
                    }
                }

                break;

            case 105:
                // Same ping-pong with a limit of 12 segments, so one cycle is 12 + 1 + 12 + 1 = 26
                // ticks.
                if (laser_state == 'p')
                {
                    if (currentFrameX > 0)
                    {
                        currentFrameX--;
                    }
                    else
                    {
                        laser_state = 'q';
                    }
                }
                else if (laser_state == 'q')
                {
                    if (currentFrameX < 12)
                    {
                        currentFrameX++;
                    }
                    else
                    {
                        laser_state = 'p';
                    }
                }

                break;
            case 108:
                // Same ping-pong with a limit of 3, which stays within the four spikesani frames:
                // 0, 1, 2, 3, 3, 2, 1, 0, 0 and so on, an 8-tick cycle.
                if (laser_state == 'p')
                {
                    if (currentFrameX > 0)
                    {
                        currentFrameX--;
                    }
                    else
                    {
                        laser_state = 'q';
                    }
                }
                else if (laser_state == 'q')
                {
                    if (currentFrameX < 3)
                    {
                        currentFrameX++;
                    }
                    else
                    {
                        laser_state = 'p';
                    }
                }

                break;
        }

    }

    /**
     * Only changes the two state fields. currentFrameX, flag and counterfrme keep their values, so
     * callers that need the new pose to start at frame 0 must set it themselves. Passing the
     * current state again makes previous_state equal current_state.
     */
    public void set_state(int state)
    {
        // The outgoing value must be saved before current_state is overwritten, or previous_state
        // would record the new pose and the villan punch and kick alternation would stop working.
        previous_state = current_state;
        current_state = state;
    }
}
