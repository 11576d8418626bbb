/*
 * Holds one leaderboard entry as public fields. The fragments fill them from JSON records, and the
 * adapters here show DeID2, DeID3 or DeID4 as the score column.
 */
package ahihi.studiogamevn.HighScoreLeader;

public class MyUser {
    public String Id;
    public String FirstName;

    public  int score;

    public  int DeID1;
    public  int DeID2;
    public int DeID3;
    public int DeID4;

    public MyUser()
    {

    }
    public  MyUser(String id, String fn, int s, int deID1, int deID2, int deID3, int deID4)
    {
        Id=id;
        FirstName=fn;
        score=s;
        DeID1=deID1;
        DeID2=deID2;
        DeID3=deID3;
        DeID4=deID4;

    }


}
