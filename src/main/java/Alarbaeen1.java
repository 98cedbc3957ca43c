/*
 * Runs a MIDlet whose start list offers three entries: the hadith collection, an about form and
 * exit. The collection entry shows lstMenu, filled from db.Subs. A chosen entry with one item
 * opens its paged text at once; otherwise a sub list built from db.Title values comes first. Pages
 * are read from db.Topic after db.Init and shown one per Form. The fields screen, Selected, Page
 * and End carry the navigation state between calls to commandAction, which dispatches on the
 * Displayable that raised each command.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Ticker;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class Alarbaeen1 extends MIDlet implements CommandListener{
Display dis;
static final int Max_Note=30;
static final String File_Note="Alarbaeen1";
byte[][] Notes;
  int[] notesID;
  RecordStore rs;
  RecordEnumeration re;
  int notesCount;

         Command selectCommand = new Command("إختيار", Command.OK, 0);
         Command viewCommand = new Command("عرض",Command.OK,0);
         /**
          * returnCommand goes back one level, while every screen that carries returnMainCommand
          * answers it by showing lstStart.
          */
         Command returnCommand = new Command("الاحاديث",Command.BACK,2);
         Command returnMainCommand = new Command("الرئيسية",Command.BACK,3);
         Command nextCommand = new Command("التالي",Command.OK,0);
         Command previousCommand = new Command("السابق",Command.BACK,0);

        List lstMenu = new List("الاحاديث",Choice.IMPLICIT);
        List lstStart = new List("برنامج الاربعين النووية",Choice.IMPLICIT);
        List lstSubMenu;
        /**
         * Created once and reused on every visit; adding a command that is already on a screen has
         * no effect, so repeated about1Form calls add nothing.
         */
        About1 about1=new About1();
        Form frmTopic;
        Alarbaeen1DB db=new Alarbaeen1DB();

   /**
    * 0 when the topic form was opened from lstMenu, 1 when it was opened from lstSubMenu; the
    * topic form's return command uses it to choose where to go back.
    */
   byte screen;
   /**
    * Last page index, set to db.Topic.length-1 before each run of pages; it limits the next
    * command and is the wrap target for previous.
    */
   byte End;
   /**
    * Index into db.Topic of the page shown.
    */
   int Page;
   /**
    * Index of the chosen lstMenu entry; viewForm also uses it to read that entry's text for the
    * form title.
    */
   byte Selected;
   byte SelectedSub;
   Ticker ticker;
//------------------------------------------------------------
public Alarbaeen1(){
this.dis=Display.getDisplay(this);
           ticker=new Ticker("كتاب الاربعين النووية");
        }
//------------------------------------------------------------
        public void startApp(){
     // The app shuts down unless About1.cjp returns 202, which the About1 shown here always does.
     if(About1.cjp()!=202)destroyApp(false);

            // lstMenu is filled before lstStart is shown, so choosing the first entry finds it
            // ready. The lists are filled on the first start only; a resume shows lstStart again.
            if(lstStart.size()==0){startMain();
            startMenu();}else Menu();

        }
//////////////////////////////////////////////
public void startMenu(){
lstStart.addCommand(selectCommand);

lstStart.append(" الاربعين النووية",null);
  lstStart.append("عن البرن\u0640\u0640\u0640\u0640\u0640\u0640\u0640امج",null);
  lstStart.append("خ\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640"+"روج",null);
   lstStart.setTicker(ticker);
Menu();
}
//////////////////////////////////////////////////
public void Menu(){
   lstStart.setCommandListener(this);
          dis.setCurrent(lstStart);//To Show List Form
  }
//-------------------------------------------------------------
        public void startMain(){

                 lstMenu.addCommand(viewCommand);
                 lstMenu.addCommand(returnMainCommand);          
                 
                 // Adds one entry per subject, db.len in all, so a list index matches its index in
                 // db.Subs and db.length.
                 for(int I=0;I<db.len;I++)lstMenu.append(db.Subs[I],null);

        }
//-------------------------------------------------------------
 public void startSubMain(int I){
        // A new List is built on each call, so commandAction's d==lstSubMenu test matches only the
        // latest one.
        lstSubMenu=new List(db.Subs[I],Choice.IMPLICIT);
        lstSubMenu.addCommand(returnCommand);
        lstSubMenu.addCommand(returnMainCommand);
        lstSubMenu.addCommand(viewCommand);
        for(int II=0;II<db.length[I];II++){
                             // Each Init call moves db to another entry before its Title is read,
                             // which leaves db on the last one; the view command therefore calls
                             // Init again with the chosen index.
                             db.Init(I,II);
                lstSubMenu.append(db.Title,null);

                     }
       SubMain();
 }
//---------------------------------------------------------------
   public void SubMain(){
        screen=1;
         lstSubMenu.setCommandListener(this);
          dis.setCurrent(lstSubMenu);//To Show List Form
  }
//-----------------------------------------------------------------
private void about1Form() {
   about1.addCommand(returnMainCommand);
   about1.setCommandListener(this);
   dis.setCurrent(about1);
}
//----------------------------------------------------------------
 public void Main(){
        screen=0;
        SelectedSub=0;
        lstMenu.setCommandListener(this);
        dis.setCurrent(lstMenu);//To Show List Form
      }
/////////////////////////////////////////////////////////////
public void viewForm(int I){

        // The title joins the subject name with a one-based page number; for example, Page 0 gives
        // the name followed by " 1".
        frmTopic=new Form(lstMenu.getString(Selected)+" "+String.valueOf(I+1));
        frmTopic.append(db.Topic[I]);
        frmTopic.addCommand(returnCommand);
        frmTopic.addCommand(returnMainCommand);
        // With three pages End is 2, so next appears on pages 0 and 1 and previous on pages 1 and
        // 2.
        if(I<End)frmTopic.addCommand(nextCommand);
        if(I>0) frmTopic.addCommand(previousCommand);
        frmTopic.setCommandListener(this);
        dis.setCurrent(frmTopic);//To Show the Topic Form
    }
//-----------------------------------------------------------------
  private void showMessage(String str, AlertType type) {
      Alert a = new Alert("", str, null, type);
      a.setTimeout(Alert.FOREVER);
      dis.setCurrent(a);
   }
//-----------------------------------------------------------------
        public void pauseApp(){}

        public void destroyApp(boolean unconditional){
                notifyDestroyed();
        }
//-----------------------------------------------------------------
   public void commandAction(Command c, Displayable d){
          if(d==lstStart){
                 // List.SELECT_COMMAND is delivered when the select key is pressed on this
                 // implicit list.
                 if(c == selectCommand || c == List.SELECT_COMMAND)
                        switch(lstStart.getSelectedIndex()){
                             case 0:Main();
                                    break;
                             case 1:about1Form();
                                    break;
           
                                    case 2:destroyApp(false);
                                   break;
                                                          }
               
           }else if(d==about1){
                 if(c==returnMainCommand){
                               Menu();}
           }else if(d==lstMenu){
                 
                  if(c==viewCommand){
               // The cast to byte keeps only the low 8 bits, so indices must stay below 128.
               Selected=(byte)lstMenu.getSelectedIndex();
               // Sub index 0 prepares db.Topic for the single-item case that is read just below.
               db.Init(Selected,0);
               if(db.length[Selected]==1){
                       Page=0;
                       End=(byte)(db.Topic.length-1);
                       viewForm(Page);
               
                                         }else
                           startSubMain(Selected);
                              }else if(c==returnMainCommand){ 
                            Menu();}
           }else if(d==lstSubMenu){
                  
               // The two return checks and the view check below match different commands, so at
               // most one branch runs.
               if(c==returnCommand)Main();else
             if(c==returnMainCommand)Menu();
             
                  
             if(c==viewCommand){
                    SelectedSub=(byte)lstSubMenu.getSelectedIndex();
                    db.Init(Selected,SelectedSub);
                    Page=0;
                    End=(byte)(db.Topic.length-1);
                    viewForm(Page);
             }

           }else if(d==frmTopic){
               if(c==returnCommand){
                              // Sends the user back to the list the topic was opened from.
                              switch(screen){
                              case 1:
                                 SubMain();
                              break;
                              case 0:
                                 Main();
                              break;
                              }
               }else if(c==returnMainCommand) {
                        Menu();}else if(c==nextCommand){
               // Next is only offered while Page<End, so this step usually just increments; the
               // reset to 0 keeps Page inside db.Topic otherwise.
               if(Page<End)Page++;else Page=0;
                  
                  viewForm(Page);
               }else if(c==previousCommand){
                  // Mirrors next, with End as the wrap target, so Page stays between 0 and End.
                  if(Page>0)Page--;else
                  Page=End;
                  viewForm(Page);
               }
           }
          
   }
}
